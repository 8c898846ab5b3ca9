package com.lorvirix.leplay.main;

/**
 * Color resource ids. The fields are static but not final, so callers read them at run time and
 * cannot use them as switch case labels.
 */
public final class R$color {
  public static int black = 0x7f06004f;

  public static int color_0d0d0d = 0x7f06006d;

  public static int color_8c8c8c = 0x7f0600ac;

  public static int purple_200 = 0x7f0604db;

  public static int purple_500 = 0x7f0604dc;

  public static int purple_700 = 0x7f0604dd;

  public static int selector_tab_color = 0x7f060503;

  public static int teal_200 = 0x7f060514;

  public static int teal_700 = 0x7f060515;

  public static int white = 0x7f060532;

  private R$color() {
  }
}
