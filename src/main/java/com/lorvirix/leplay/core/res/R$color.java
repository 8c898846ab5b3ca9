package com.lorvirix.leplay.core.res;

/**
 * Holds color resource ids. Each int is an id, not an ARGB value, so resolve it with
 * ContextCompat.getColor or Resources.getColor before use. Passing it straight to
 * setBackgroundColor would paint whatever color the id's bits happen to encode.
 */
public final class R$color {
    /**
     * The fields are static but not final, so none of them is a compile-time constant. That means
     * they cannot appear as case labels in a switch; compare them with if/else instead. Assigning
     * to one would change the lookup for every caller in the process.
     */
    public static int black = 0x7f06004f;
    public static int colorAccent = 0x7f060066;
    public static int colorPrimary = 0x7f060067;
    public static int colorPrimaryDark = 0x7f060068;
    public static int color_00D38E = 0x7f060069;
    public static int color_00daab = 0x7f06006a;
    public static int color_0_white = 0x7f06006b;
    public static int color_0d = 0x7f06006c;
    public static int color_10_black = 0x7f06006e;
    public static int color_10_white = 0x7f06006f;
    public static int color_11a282 = 0x7f060070;
    public static int color_12_white = 0x7f060071;
    public static int color_13_white = 0x7f060072;
    public static int color_14_black = 0x7f060073;
    public static int color_14_white = 0x7f060074;
    public static int color_16_black = 0x7f060075;
    public static int color_16_white = 0x7f060076;
    public static int color_17_black = 0x7f060077;
    public static int color_18_white = 0x7f060078;
    public static int color_1c = 0x7f060079;
    public static int color_202125 = 0x7f06007a;
    public static int color_20_black = 0x7f06007b;
    public static int color_20_white = 0x7f06007c;
    public static int color_21_white = 0x7f06007d;
    public static int color_223146 = 0x7f06007e;
    public static int color_24_white = 0x7f06007f;
    public static int color_25_white = 0x7f060080;
    public static int color_3 = 0x7f060081;
    public static int color_30_black = 0x7f060082;
    public static int color_30_white = 0x7f060083;
    public static int color_32_white = 0x7f060084;
    public static int color_35 = 0x7f060085;
    public static int color_353535 = 0x7f060086;
    public static int color_36_black = 0x7f060087;
    public static int color_36_white = 0x7f060088;
    public static int color_3b66f1 = 0x7f060089;
    public static int color_3c = 0x7f06008a;
    public static int color_40_white = 0x7f06008b;
    public static int color_45_white = 0x7f06008c;
    public static int color_464646 = 0x7f06008e;
    public static int color_46576d = 0x7f06008f;
    public static int color_46576db = 0x7f060090;
    public static int color_50_7b = 0x7f060091;
    public static int color_50_black = 0x7f060092;
    public static int color_50_white = 0x7f060093;
    public static int color_55_black = 0x7f060094;
    public static int color_55_white = 0x7f060095;
    public static int color_5_black = 0x7f060096;
    public static int color_5_white = 0x7f060097;
    public static int color_60 = 0x7f060098;
    public static int color_60_black = 0x7f060099;
    public static int color_60_white = 0x7f06009a;
    public static int color_626a75 = 0x7f06009b;
    public static int color_636D7B = 0x7f06009c;
    public static int color_64 = 0x7f06009d;
    public static int color_646464 = 0x7f06009e;
    public static int color_65_white = 0x7f06009f;
    public static int color_6dd400 = 0x7f0600a0;
    public static int color_70_black = 0x7f0600a1;
    public static int color_70_white = 0x7f0600a2;
    public static int color_744409 = 0x7f0600a3;
    public static int color_75_black = 0x7f0600a4;
    public static int color_75_white = 0x7f0600a5;
    public static int color_80_black = 0x7f0600a6;
    public static int color_80_white = 0x7f0600a7;
    public static int color_87 = 0x7f0600a8;
    public static int color_888888 = 0x7f0600a9;
    public static int color_8_black = 0x7f0600aa;
    public static int color_8_white = 0x7f0600ab;
    public static int color_90_white = 0x7f0600ad;
    public static int color_9FABBB = 0x7f0600ae;
    public static int color_9e = 0x7f0600af;
    public static int color_F5D69F = 0x7f0600b0;
    public static int color_F7DC00 = 0x7f0600b1;
    public static int color_FF2D2D = 0x7f0600b2;
    public static int color_a5a5a5 = 0x7f0600b3;
    public static int color_d19626 = 0x7f0600b4;
    public static int color_d4fff3 = 0x7f0600b5;
    public static int color_d6f2ed = 0x7f0600b6;
    public static int color_dde9f6 = 0x7f0600b7;
    public static int color_eaeaea = 0x7f0600b8;
    public static int color_f3f6f9 = 0x7f0600b9;
    public static int color_f6 = 0x7f0600ba;
    public static int color_f7b500 = 0x7f0600bb;
    public static int color_f7f7f7 = 0x7f0600bc;
    public static int color_f7f8fa = 0x7f0600bd;
    public static int color_f8 = 0x7f0600be;
    public static int color_f83131 = 0x7f0600bf;
    public static int color_f9d64a = 0x7f0600c0;
    public static int color_f9dd4a = 0x7f0600c1;
    public static int color_fa6400 = 0x7f0600c2;
    public static int color_fbb02d = 0x7f0600c3;
    public static int color_ff0e00 = 0x7f0600c4;
    public static int color_ffd321 = 0x7f0600c5;
    public static int color_translucence = 0x7f0600c8;
    public static int purple_200 = 0x7f0604db;
    public static int purple_500 = 0x7f0604dc;
    public static int purple_700 = 0x7f0604dd;
    public static int red = 0x7f0604df;
    public static int teal_200 = 0x7f060514;
    public static int teal_700 = 0x7f060515;
    public static int transparent = 0x7f060523;
    public static int white = 0x7f060532;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private R$color() {
    }
}
