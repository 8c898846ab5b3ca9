package com.lorvirix.play.core.base;

/**
 * Drawable ids must match the compiled resource table used at runtime.
 */
public final class R$drawable {
  public static int et_cursor = 2131231133;

  public static int et_login_code = 2131231134;

  private R$drawable() {}
}
