package com.lorvirix.leplay.login;

/**
 * Drawable resource ids, used only through resource lookups at runtime.
 */
public final class R$drawable {
    public static int bg_login = 2131231093;
    public static int bg_trans = 2131231094;
    public static int checkbox_bg_default = 2131231113;
    public static int loading_bg_shape = 2131231468;

    private R$drawable() {
    }
}
