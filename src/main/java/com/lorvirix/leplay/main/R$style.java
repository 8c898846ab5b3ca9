package com.lorvirix.leplay.main;

/**
 * Style and theme ids. The fields are static but not final, so they are not compile-time
 * constants.
 */
public final class R$style {
  public static int CircleStyle = 0x7f130133;

  public static int HomeTabLayout = 0x7f130146;

  public static int SelectGameListDialogStyle = 0x7f130191;

  public static int SelectGameListDialogTheme = 0x7f130192;

  public static int Theme_LePlay = 0x7f1302aa;

  private R$style() {
  }
}
