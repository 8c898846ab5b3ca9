package com.lorvirix.play.core.base;

/**
 * Id resources; each value must match the compiled resource table at runtime.
 */
public final class R$id {
  public static int number = 2131298435;

  public static int numberPassword = 2131298436;

  public static int tag_view_binding = 2131299085;

  public static int text = 2131299087;

  public static int textPassword = 2131299090;

  private R$id() {}
}
