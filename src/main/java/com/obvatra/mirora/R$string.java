package com.obvatra.mirora;

/**
 * String resource ID. It is non-final, so its value is not inlined.
 */
public final class R$string {
    public static int app_name = 0x7f12008d;
    
    private R$string() {}
}
