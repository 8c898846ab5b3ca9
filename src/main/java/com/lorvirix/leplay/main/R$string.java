package com.lorvirix.leplay.main;

/**
 * String resource ids. The int is not the text; resolve it with getString or a similar call.
 */
public final class R$string {
  public static int tab_game_mall = 0x7f12033b;

  public static int tab_home = 0x7f12033c;

  public static int tab_mine = 0x7f12033d;

  private R$string() {
  }
}
