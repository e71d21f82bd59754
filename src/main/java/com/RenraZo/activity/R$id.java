package com.RenraZo.activity;

/**
 * View IDs are 0x7f05NNNN. top 2131034112 is entry 0 and cancel 2131034181 is entry 69, so the 70
 * entries are contiguous but not numbered in name order.
 */
public final class R$id {
    public static final int book_turning_imv = 2131034133;
    public static final int book_turning_tv = 2131034134;
    public static final int bottom = 2131034113;
    public static final int bottom_mask_rl = 2131034172;
    public static final int btnclosegroup_ll = 2131034147;
    public static final int btngroup_ll = 2131034145;
    public static final int cancel = 2131034181;
    public static final int center = 2131034120;
    public static final int center_horizontal = 2131034118;
    public static final int center_vertical = 2131034116;
    /**
     * clamp, repeat and mirror are entries 17 to 19. They sit with the other value-like names in
     * the low range, not among the layout view IDs.
     */
    public static final int clamp = 2131034129;
    public static final int clip_horizontal = 2131034123;
    public static final int clip_vertical = 2131034122;
    public static final int close_tv = 2131034148;
    public static final int confirm_tv = 2131034146;
    /**
     * This is an app-package ID, so it is a different value from the framework's own content ID in
     * package 0x01. The two cannot be used in place of each other.
     */
    public static final int content = 2131034153;
    public static final int content_fl = 2131034155;
    public static final int content_wv = 2131034136;
    public static final int defaulticon = 2131034175;
    public static final int des_content_tv = 2131034141;
    public static final int des_tv = 2131034140;
    public static final int desc_llayout = 2131034179;
    public static final int ext_tv = 2131034150;
    public static final int extgroup_ll = 2131034149;
    public static final int fill = 2131034121;
    public static final int fill_horizontal = 2131034119;
    public static final int fill_parent = 2131034124;
    public static final int fill_vertical = 2131034117;
    public static final int fullscreen = 2131034128;
    public static final int go = 2131034180;
    public static final int gridview = 2131034142;
    public static final int hr_fl = 2131034178;
    public static final int id_left_menu = 2131034156;
    public static final int item_iv = 2131034143;
    public static final int left = 2131034114;
    public static final int loading_rl = 2131034163;
    public static final int loadtitle_tv = 2131034165;
    public static final int margin = 2131034127;
    public static final int match_parent = 2131034125;
    /**
     * This has the same name as the menu_frame layout but is a view ID with a different value,
     * 2131034161 against 2130903051. The type class keeps the two apart.
     */
    public static final int menu_frame = 2131034161;
    public static final int mirror = 2131034131;
    public static final int name_tv = 2131034144;
    /**
     * netrequest_emptyview also exists as a layout, 2130903052. Pass this one to view lookups and
     * the layout one to inflation.
     */
    public static final int netrequest_emptyview = 2131034162;
    public static final int pathtext_rl = 2131034151;
    public static final int progressBar1 = 2131034137;
    public static final int release_title = 2131034176;
    public static final int repeat = 2131034130;
    public static final int right = 2131034115;
    public static final int root = 2131034152;
    public static final int root_ll = 2131034174;
    public static final int root_rl = 2131034170;
    public static final int root_view = 2131034135;
    public static final int selected_view = 2131034132;
    public static final int sending_pb = 2131034164;
    public static final int slidingMenu = 2131034169;
    public static final int splash_imv = 2131034171;
    public static final int subtitle_tv = 2131034139;
    public static final int title_layout = 2131034154;
    public static final int title_text_container = 2131034157;
    public static final int title_tv = 2131034138;
    public static final int toolbar_left_btn = 2131034158;
    public static final int toolbar_refresh_btn = 2131034160;
    public static final int toolbar_right_btn = 2131034159;
    /**
     * Entries 0 to 19 are names such as top, fill_parent and wrap_content, numbered ahead of every
     * view ID that follows.
     */
    public static final int top = 2131034112;
    public static final int version_title = 2131034177;
    public static final int warning_iv = 2131034167;
    public static final int warning_rl = 2131034166;
    public static final int warningtitle_tv = 2131034168;
    public static final int webview_progress = 2131034173;
    public static final int wrap_content = 2131034126;
}
