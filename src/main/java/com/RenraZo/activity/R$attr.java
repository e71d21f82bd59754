package com.RenraZo.activity;

/**
 * Attribute IDs are 0x7f01NNNN, so animationDuration 2130771972 is 0x7f010004, entry 4. The
 * entries run without gaps from 0 (galleryStyle) to 0x30 (riv_tile_mode_y). Fields are listed by
 * name, not by ID.
 */
public final class R$attr {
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
