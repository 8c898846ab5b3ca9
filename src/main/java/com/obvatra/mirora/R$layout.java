package com.obvatra.mirora;

/**
 * Layout resource ID. It is non-final, so its value is not inlined.
 */
public final class R$layout {
    public static int activity_splash = 0x7f0c0045;
    
    private R$layout() {}
}
