package com.RenraZo.activity;

/**
 * Style IDs are 0x7f09NNNN. defaultWinStyle 2131296256 is entry 0 and startwin_style 2131296265 is
 * entry 9.
 */
public final class R$style {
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
