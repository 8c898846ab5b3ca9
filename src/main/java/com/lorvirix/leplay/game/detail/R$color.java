package com.lorvirix.leplay.game.detail;

/**
 * Holds one colour id. The private constructor blocks instantiation.
 */
public final class R$color {
    public static int read_more = 2131100894;

    private R$color() {
    }
}
