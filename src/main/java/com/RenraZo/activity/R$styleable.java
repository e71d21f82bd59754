package com.RenraZo.activity;

/**
 * Each Name_attr constant is the position of that attribute in the matching NameAttrs array, and
 * is the index to read after obtaining styled attributes with that array. Each array is in
 * ascending ID order. Reordering an array without renumbering its constants makes every read
 * return the wrong attribute.
 */
public final class R$styleable {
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
