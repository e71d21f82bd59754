package com.RenraZo.activity;

/**
 * String IDs are 0x7f08NNNN. app_name 2131230720 is entry 0 even though app_about sorts first by
 * name.
 */
public final class R$string {
    public static final int app_about = 2131230722;
    public static final int app_name = 2131230720;
    public static final int app_title = 2131230721;
}
