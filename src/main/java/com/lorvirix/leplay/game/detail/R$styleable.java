package com.lorvirix.leplay.game.detail;

public final class R$styleable {
    public static int[] ReadMoreTextView = new int[]{2130970113, 2130970114, 2130970115};
    /**
     * Indices 0 to 2 point into ReadMoreTextView, so their order must match that array.
     */
    public static int ReadMoreTextView_readMoreColor = 0;
    public static int ReadMoreTextView_readMoreMaxLine = 1;
    public static int ReadMoreTextView_readMoreText = 2;

    private R$styleable() {
    }
}
