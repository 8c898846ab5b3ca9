package com.obvatra.mirora;

/**
 * Color resource IDs. The fields are not final, so callers read them at runtime instead of
 * inlining them.
 */
public final class R$color {
    public static int black = 0x7f06004f;
    public static int colorAccent = 0x7f060066;
    public static int colorPrimary = 0x7f060067;
    public static int colorPrimaryDark = 0x7f060068;
    public static int color_0d = 0x7f06006c;
    public static int color_87 = 0x7f0600a8;
    public static int color_f7f8fa = 0x7f0600bd;
    public static int purple_200 = 0x7f0604db;
    public static int purple_500 = 0x7f0604dc;
    public static int purple_700 = 0x7f0604dd;
    public static int teal_200 = 0x7f060514;
    public static int teal_700 = 0x7f060515;
    public static int white = 0x7f060532;
    
    /**
     * Not instantiable.
     */
    private R$color() {}
}
