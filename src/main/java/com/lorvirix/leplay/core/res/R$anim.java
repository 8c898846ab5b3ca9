package com.lorvirix.leplay.core.res;

/**
 * Holds animation resource ids as named int constants. The values are ids that Resources resolves,
 * not the animations themselves.
 */
public final class R$anim {
    public static int popup_enter = 0x7f010052;
    public static int popup_exit = 0x7f010053;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private R$anim() {
    }
}
