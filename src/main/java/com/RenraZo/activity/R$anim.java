package com.RenraZo.activity;

/**
 * Each value is 0x7f04NNNN: package 0x7f, type 0x04, then the entry, so 2130968576 is 0x7f040000.
 */
public final class R$anim {
    public static final int dlg_fade_in_anim = 2130968576;
    public static final int dlg_fade_out_anim = 2130968577;
    public static final int fade_in_logo_anim = 2130968578;
    public static final int translate_in_from_bottom = 2130968579;
    public static final int translate_in_from_top = 2130968580;
    public static final int translate_out_to_bottom = 2130968581;
    public static final int translate_out_to_top = 2130968582;
}
