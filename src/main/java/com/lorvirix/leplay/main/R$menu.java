package com.lorvirix.leplay.main;

/**
 * Menu resource id; the field is not final, so it is read at run time.
 */
public final class R$menu {
  public static int bottom_nav_menu = 0x7f0e0000;

  private R$menu() {
  }
}
