package com.RenraZo.activity;

/**
 * Drawable IDs are 0x7f02NNNN. about_check 2130837504 is 0x7f020000 and vertical_line 2130837567
 * is entry 63, giving 64 contiguous entries numbered in name order.
 */
public final class R$drawable {
    public static final int about_check = 2130837504;
    public static final int about_share = 2130837505;
    public static final int activity_bg = 2130837506;
    /**
     * The twelve frames hold consecutive IDs, 2130837507 to 2130837518, only because their names
     * sort together. A drawable whose name falls between them would shift the later frames, so
     * refer to each frame by name rather than by offset from the first.
     */
    public static final int animation_book_01 = 2130837507;
    public static final int animation_book_02 = 2130837508;
    public static final int animation_book_03 = 2130837509;
    public static final int animation_book_04 = 2130837510;
    public static final int animation_book_05 = 2130837511;
    public static final int animation_book_06 = 2130837512;
    public static final int animation_book_07 = 2130837513;
    public static final int animation_book_08 = 2130837514;
    public static final int animation_book_09 = 2130837515;
    public static final int animation_book_10 = 2130837516;
    public static final int animation_book_11 = 2130837517;
    public static final int animation_book_12 = 2130837518;
    /**
     * The two star frames follow straight after the book frames, at 2130837519 and 2130837520.
     */
    public static final int animation_star_01 = 2130837519;
    public static final int animation_star_02 = 2130837520;
    public static final int bg_animation_book = 2130837521;
    public static final int book_content_dot_normal = 2130837522;
    public static final int book_loading_page_turning = 2130837523;
    public static final int bottomdlg_bg = 2130837524;
    public static final int bottomdlg_bg_night = 2130837525;
    public static final int circle_pressbg = 2130837526;
    public static final int clientbg = 2130837527;
    public static final int def_thumb = 2130837528;
    public static final int del_all = 2130837529;
    public static final int divider = 2130837530;
    public static final int empty_tip = 2130837531;
    public static final int err_warning = 2130837532;
    public static final int faith_rank = 2130837533;
    public static final int group_img_circleselector = 2130837534;
    public static final int group_readtoolbarbtnselector = 2130837535;
    public static final int icon = 2130837536;
    public static final int icon_booklist_titlebar_share = 2130837537;
    public static final int iocn_arrow_down = 2130837538;
    public static final int progress_bar_states = 2130837539;
    public static final int scrollbar_vertical_thumb = 2130837540;
    public static final int seekbar_bg = 2130837541;
    public static final int seekbar_fg = 2130837542;
    public static final int seekbar_thumb = 2130837543;
    public static final int seekbar_thumb_disable = 2130837544;
    public static final int shadow = 2130837545;
    public static final int shape_pressbg = 2130837546;
    public static final int share_icon_1 = 2130837547;
    public static final int share_icon_2 = 2130837548;
    public static final int share_icon_3 = 2130837549;
    public static final int share_icon_4 = 2130837550;
    public static final int share_icon_5 = 2130837551;
    public static final int share_icon_6 = 2130837552;
    public static final int splash_bg = 2130837553;
    public static final int splash_click = 2130837554;
    public static final int text_ind_bg = 2130837555;
    public static final int text_ind_focused = 2130837556;
    public static final int titlebg = 2130837557;
    public static final int titlebg_big = 2130837558;
    public static final int toolbar_about = 2130837559;
    public static final int toolbar_back = 2130837560;
    public static final int toolbar_refresh = 2130837561;
    public static final int toolbar_share = 2130837562;
    public static final int transparentbg = 2130837563;
    public static final int umeng_xp_loading = 2130837564;
    public static final int umeng_xp_progressbar = 2130837565;
    public static final int user_head_icon_logout = 2130837566;
    public static final int vertical_line = 2130837567;
}
