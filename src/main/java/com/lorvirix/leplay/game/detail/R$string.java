package com.lorvirix.leplay.game.detail;

/**
 * Holds one string id. The private constructor blocks instantiation.
 */
public final class R$string {
    public static int read_more = 2131886659;

    private R$string() {
    }
}
