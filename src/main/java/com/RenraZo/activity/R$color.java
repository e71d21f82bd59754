package com.RenraZo.activity;

/**
 * Color IDs are 0x7f06NNNN. transparent 2131099648 is 0x7f060000, and the ten entries run from 0
 * to 9.
 */
public final class R$color {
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
