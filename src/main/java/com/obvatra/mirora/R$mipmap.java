package com.obvatra.mirora;

/**
 * Mipmap resource IDs. They are non-final, so their values are not inlined.
 */
public final class R$mipmap {
    public static int ic_launcher = 0x7f0f002d;
    public static int ic_launcher_round = 0x7f0f002e;
    
    private R$mipmap() {}
}
