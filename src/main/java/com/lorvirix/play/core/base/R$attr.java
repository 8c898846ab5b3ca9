package com.lorvirix.play.core.base;

public final class R$attr {
  /**
   * Same id as R$styleable.NoPaddingTextView's only entry; change both together.
   */
  public static int textSize = 2130970392;

  /**
   * The vcv_et_ ids run consecutively, 2130970500 to 2130970508 (0x7f040784 to 0x7f04078c).
   */
  public static int vcv_et_bg = 2130970500;

  public static int vcv_et_cursor = 2130970501;

  public static int vcv_et_cursor_visible = 2130970502;

  public static int vcv_et_inputType = 2130970503;

  public static int vcv_et_number = 2130970504;

  public static int vcv_et_spacing = 2130970505;

  public static int vcv_et_text_color = 2130970506;

  public static int vcv_et_text_size = 2130970507;

  public static int vcv_et_width = 2130970508;

  private R$attr() {}
}
