package com.obvatra.mirora;

/**
 * Drawable resource IDs. They are non-final, so their values are never inlined.
 */
public final class R$drawable {
    public static int ic_launcher_background = 0x7f0801d9;
    public static int ic_launcher_foreground = 0x7f0801da;
    
    private R$drawable() {}
}
