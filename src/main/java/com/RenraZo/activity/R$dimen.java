package com.RenraZo.activity;

/**
 * Dimension IDs are 0x7f07NNNN. title_label_text_size 2131165184 is entry 0 and
 * container_title_height 2131165193 is entry 9.
 */
public final class R$dimen {
    public static final int container_title_height = 2131165193;
    public static final int label_text_height = 2131165188;
    public static final int listitem_smalltext_height = 2131165185;
    public static final int mainview_title_height = 2131165190;
    public static final int shadow_width = 2131165186;
    public static final int slidingmenu_offset = 2131165187;
    public static final int title_bigtext_height = 2131165189;
    public static final int title_label_text_size = 2131165184;
    public static final int waitdlg_page_turning_height = 2131165192;
    public static final int waitdlg_page_turning_width = 2131165191;
}
