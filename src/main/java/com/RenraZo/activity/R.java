package com.RenraZo.activity;

public final class R {
    /**
     * Attribute IDs are 0x7f01NNNN, so animationDuration 2130771972 is 0x7f010004, entry 4. The
     * entries run without gaps from 0 (galleryStyle) to 0x30 (riv_tile_mode_y). Fields are listed by
     * name, not by ID.
     */
    public static final class attr {
        /**
         * A changed number here makes code resolve a different attribute or none, so these values must
         * match the packaged resource table.
         */
        public static final int animationDuration = 2130771972;
        public static final int behindOffset = 2130771996;
        public static final int behindScrollScale = 2130771998;
        public static final int behindWidth = 2130771997;
        public static final int border_color = 2130772008;
        public static final int border_width = 2130772007;
        public static final int completionHint = 2130771975;
        public static final int completionHintView = 2130771976;
        public static final int completionThreshold = 2130771977;
        public static final int dropDownAnchor = 2130771981;
        public static final int dropDownHeight = 2130771983;
        public static final int dropDownHorizontalOffset = 2130771980;
        public static final int dropDownSelector = 2130771978;
        public static final int dropDownVerticalOffset = 2130771979;
        public static final int dropDownWidth = 2130771982;
        public static final int entries = 2130771971;
        public static final int fadeDegree = 2130772004;
        public static final int fadeEnabled = 2130772003;
        public static final int galleryStyle = 2130771968;
        public static final int gravity = 2130771970;
        public static final int lineSpace = 2130771990;
        public static final int lines = 2130771989;
        public static final int maxLines = 2130771988;
        public static final int mode = 2130771993;
        /**
         * The riv_ attributes are entries 0x29 to 0x30, the same IDs that fill positions 1 to 8 of
         * AutoNightRoundedImageViewAttrs.
         */
        public static final int riv_border_color = 2130772011;
        public static final int riv_border_width = 2130772010;
        public static final int riv_corner_radius = 2130772009;
        public static final int riv_mutate_background = 2130772012;
        public static final int riv_oval = 2130772013;
        public static final int riv_tile_mode = 2130772014;
        public static final int riv_tile_mode_x = 2130772015;
        public static final int riv_tile_mode_y = 2130772016;
        public static final int selectorDrawable = 2130772006;
        public static final int selectorEnabled = 2130772005;
        public static final int shadowDrawable = 2130772001;
        public static final int shadowWidth = 2130772002;
        public static final int shadowcolor = 2130771984;
        public static final int spacing = 2130771973;
        public static final int spinnerStyle = 2130771969;
        public static final int text = 2130771985;
        /**
         * One attribute ID, 2130771986, is shared by TextViewAttrs and MyTimeLineViewAttrs; each array
         * still gives it its own index.
         */
        public static final int textColor = 2130771986;
        public static final int textColorDay = 2130771991;
        public static final int textColorNight = 2130771992;
        public static final int textSize = 2130771987;
        public static final int touchModeAbove = 2130771999;
        public static final int touchModeBehind = 2130772000;
        public static final int unselectedAlpha = 2130771974;
        public static final int viewAbove = 2130771994;
        public static final int viewBehind = 2130771995;
    }

    /**
     * Drawable IDs are 0x7f02NNNN. about_check 2130837504 is 0x7f020000 and vertical_line 2130837567
     * is entry 63, giving 64 contiguous entries numbered in name order.
     */
    public static final class drawable {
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

    /**
     * Layout IDs are 0x7f03NNNN. book_loading_page_turning_layout 2130903040 is entry 0 and wizard
     * 2130903057 is entry 17, in name order.
     */
    public static final class layout {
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

    /**
     * Each value is 0x7f04NNNN: package 0x7f, type 0x04, then the entry, so 2130968576 is 0x7f040000.
     */
    public static final class anim {
        public static final int dlg_fade_in_anim = 2130968576;
        public static final int dlg_fade_out_anim = 2130968577;
        public static final int fade_in_logo_anim = 2130968578;
        public static final int translate_in_from_bottom = 2130968579;
        public static final int translate_in_from_top = 2130968580;
        public static final int translate_out_to_bottom = 2130968581;
        public static final int translate_out_to_top = 2130968582;
    }

    /**
     * View IDs are 0x7f05NNNN. top 2131034112 is entry 0 and cancel 2131034181 is entry 69, so the 70
     * entries are contiguous but not numbered in name order.
     */
    public static final class id {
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

    /**
     * Color IDs are 0x7f06NNNN. transparent 2131099648 is 0x7f060000, and the ten entries run from 0
     * to 9.
     */
    public static final class color {
        public static final int TitleColor = 2131099651;
        public static final int grid_tiptext_color = 2131099656;
        public static final int lightbg_textcolor = 2131099655;
        public static final int linktext_color = 2131099657;
        public static final int listitem_focus_color_v2 = 2131099654;
        public static final int listitem_subtext_color = 2131099653;
        public static final int listitem_text_color = 2131099652;
        public static final int message_text = 2131099650;
        public static final int read_griditem_text_color_night = 2131099649;
        public static final int transparent = 2131099648;
    }

    /**
     * Dimension IDs are 0x7f07NNNN. title_label_text_size 2131165184 is entry 0 and
     * container_title_height 2131165193 is entry 9.
     */
    public static final class dimen {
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

    /**
     * String IDs are 0x7f08NNNN. app_name 2131230720 is entry 0 even though app_about sorts first by
     * name.
     */
    public static final class string {
        public static final int app_about = 2131230722;
        public static final int app_name = 2131230720;
        public static final int app_title = 2131230721;
    }

    /**
     * Style IDs are 0x7f09NNNN. defaultWinStyle 2131296256 is entry 0 and startwin_style 2131296265 is
     * entry 9.
     */
    public static final class style {
        public static final int CustomProgressStyle = 2131296260;
        public static final int commtheme = 2131296258;
        public static final int commtheme_2 = 2131296257;
        public static final int customdlg_style = 2131296261;
        public static final int customdlg_style_nobg = 2131296263;
        public static final int defaultWinStyle = 2131296256;
        public static final int scrollbar_vertical_style = 2131296262;
        public static final int startwin_style = 2131296265;
        public static final int teststyle = 2131296259;
        public static final int topdlg_showanim = 2131296264;
    }

    /**
     * Each Name_attr constant is the position of that attribute in the matching NameAttrs array, and
     * is the index to read after obtaining styled attributes with that array. Each array is in
     * ascending ID order. Reordering an array without renumbering its constants makes every read
     * return the wrong attribute.
     */
    public static final class styleable {
        /**
         * For example, dropDownAnchor is 6 because AutoCompleteEditViewAttrs[6] is 2130771981, the
         * dropDownAnchor attribute.
         */
        public static final int AutoCompleteEditView_completionHint = 0;
        public static final int AutoCompleteEditView_completionHintView = 1;
        public static final int AutoCompleteEditView_completionThreshold = 2;
        public static final int AutoCompleteEditView_dropDownAnchor = 6;
        public static final int AutoCompleteEditView_dropDownHeight = 8;
        public static final int AutoCompleteEditView_dropDownHorizontalOffset = 5;
        public static final int AutoCompleteEditView_dropDownSelector = 3;
        public static final int AutoCompleteEditView_dropDownVerticalOffset = 4;
        public static final int AutoCompleteEditView_dropDownWidth = 7;
        /**
         * Index 0 is the framework attribute 16843037 (0x0101011d, package 0x01), which sorts before
         * every 0x7f attribute. That pushes the riv_ indices to 1 through 8.
         */
        public static final int AutoNightRoundedImageView_android_scaleType = 0;
        public static final int AutoNightRoundedImageView_riv_border_color = 3;
        public static final int AutoNightRoundedImageView_riv_border_width = 2;
        public static final int AutoNightRoundedImageView_riv_corner_radius = 1;
        public static final int AutoNightRoundedImageView_riv_mutate_background = 4;
        public static final int AutoNightRoundedImageView_riv_oval = 5;
        public static final int AutoNightRoundedImageView_riv_tile_mode = 6;
        public static final int AutoNightRoundedImageView_riv_tile_mode_x = 7;
        public static final int AutoNightRoundedImageView_riv_tile_mode_y = 8;
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        public static final int MyAbsSpinner_entries = 0;
        public static final int MyGallery_animationDuration = 1;
        /**
         * The gravity attribute 2130771970 is index 0 here but index 2 as Theme_gravity. Never use one
         * view's index with another view's array.
         */
        public static final int MyGallery_gravity = 0;
        public static final int MyGallery_spacing = 2;
        public static final int MyGallery_unselectedAlpha = 3;
        /**
         * This is the same attribute as TextView_textColor, but its index is 0 here against 1 there.
         */
        public static final int MyTimeLineView_textColor = 0;
        public static final int MyTimeLineView_textSize = 1;
        /**
         * ShdowImageAttrs has one element, so 0 is its only valid index.
         */
        public static final int ShdowImage_shadowcolor = 0;
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        /**
         * fadeDegree is 11 because SlidingMenuAttrs[11] is 2130772004.
         */
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int TextView_lineSpace = 5;
        public static final int TextView_lines = 4;
        public static final int TextView_maxLines = 3;
        public static final int TextView_text = 0;
        public static final int TextView_textColor = 1;
        public static final int TextView_textColorDay = 6;
        public static final int TextView_textColorNight = 7;
        public static final int TextView_textSize = 2;
        public static final int Theme_entries = 3;
        public static final int Theme_galleryStyle = 0;
        public static final int Theme_gravity = 2;
        public static final int Theme_spinnerStyle = 1;
        /**
         * ThemeAttrs holds attribute entries 0 to 3 in order, which yields Theme_galleryStyle 0,
         * spinnerStyle 1, gravity 2 and entries 3.
         */
        public static final int[] ThemeAttrs = {2130771968, 2130771969, 2130771970, 2130771971};
        public static final int[] AutoCompleteEditViewAttrs = {2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
        /**
         * This is the only array that mixes framework and app attributes. The framework ID must stay
         * first to keep the order ascending.
         */
        public static final int[] AutoNightRoundedImageViewAttrs = {16843037, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016};
        public static final int[] CircleImageViewAttrs = {2130772007, 2130772008};
        public static final int[] MyAbsSpinnerAttrs = {2130771971};
        public static final int[] MyGalleryAttrs = {2130771970, 2130771972, 2130771973, 2130771974};
        public static final int[] MyTimeLineViewAttrs = {2130771986, 2130771987};
        public static final int[] ShdowImageAttrs = {2130771984};
        public static final int[] SlidingMenuAttrs = {2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
        public static final int[] TextViewAttrs = {2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
    }
}
