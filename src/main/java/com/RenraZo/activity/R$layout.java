package com.RenraZo.activity;

/**
 * Layout IDs are 0x7f03NNNN. book_loading_page_turning_layout 2130903040 is entry 0 and wizard
 * 2130903057 is entry 17, in name order.
 */
public final class R$layout {
    public static final int book_loading_page_turning_layout = 2130903040;
    public static final int common_login = 2130903041;
    public static final int custom_share_activity = 2130903042;
    public static final int custom_share_item_layout = 2130903043;
    public static final int dialog_titlebase = 2130903044;
    public static final int dlg_wait_page_turning = 2130903045;
    public static final int drawer_layout = 2130903046;
    public static final int mainactivity = 2130903047;
    public static final int maintask_title = 2130903048;
    public static final int mainview_storetitle = 2130903049;
    public static final int mainview_storetitle_v = 2130903050;
    public static final int menu_frame = 2130903051;
    public static final int netrequest_emptyview = 2130903052;
    public static final int slidingmenumain = 2130903053;
    public static final int splash = 2130903054;
    public static final int webhelp = 2130903055;
    public static final int webview = 2130903056;
    public static final int wizard = 2130903057;
}
