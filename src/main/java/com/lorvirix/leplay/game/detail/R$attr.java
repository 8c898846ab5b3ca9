package com.lorvirix.leplay.game.detail;

/**
 * Attribute ids. The ReadMoreTextView styleable array lists these same three values in the same
 * order.
 */
public final class R$attr {
    public static int readMoreColor = 2130970113;
    public static int readMoreMaxLine = 2130970114;
    public static int readMoreText = 2130970115;

    private R$attr() {
    }
}
