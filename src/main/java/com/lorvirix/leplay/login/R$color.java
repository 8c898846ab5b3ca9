package com.lorvirix.leplay.login;

/**
 * Color resource ids for this module. The fields are not final, so they cannot be used as switch
 * case labels; compare them in if chains instead.
 */
public final class R$color {
    public static int black = 2131099727;
    public static int color_45d7ad = 2131099789;
    public static int color_fff2b1 = 2131099846;
    public static int color_gray_bfc2c5 = 2131099847;
    public static int driver = 2131099923;
    public static int gradientPrimaryEnd = 2131099937;
    public static int gradientPrimaryStart = 2131099938;
    public static int gradientSecondaryEnd = 2131099939;
    public static int gradientSecondaryStart = 2131099940;
    public static int primaryBtnTxtColor = 2131100881;
    public static int red = 2131100895;
    public static int white = 2131100978;
    public static int yello = 2131100982;

    private R$color() {
    }
}
