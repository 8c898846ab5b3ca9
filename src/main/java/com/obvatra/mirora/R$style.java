package com.obvatra.mirora;

/**
 * Style resource IDs. They are non-final, so their values are not inlined.
 */
public final class R$style {
    public static int AppTheme = 0x7f13000d;
    public static int SplashTheme = 0x7f1301ef;

    private R$style() {}
}
