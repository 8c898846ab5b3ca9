package com.lorvirix.leplay.game.detail;

/**
 * Holds one drawable id. The private constructor blocks instantiation.
 */
public final class R$drawable {
    public static int shape_vip_upgrade = 2131231822;

    private R$drawable() {
    }
}
