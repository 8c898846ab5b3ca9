package com.obvatra.mirora;

/**
 * Raw resource ID. It is non-final, so its value is not inlined.
 */
public final class R$raw {
    public static int keep = 0x7f110002;
    
    private R$raw() {}
}
