package com.lorvirix.leplay.main;

/**
 * Drawable resource ids. Like the other resource holders, the fields are not final: they are not
 * compile-time constants and cannot be switch case labels.
 */
public final class R$drawable {
  public static int bg_dialog_authentication = 0x7f080174;

  public static int dialog_use_evaluation_background = 0x7f080193;

  public static int ic_launcher_background = 0x7f0801d9;

  public static int ic_launcher_foreground = 0x7f0801da;

  public static int img_dialog_use_evaluation_bg = 0x7f0801e7;

  public static int img_problem_statement_select = 0x7f0801e8;

  public static int img_work_order_detail_send = 0x7f0801ea;

  public static int img_work_order_list_empty = 0x7f0801eb;

  public static int selector_assistant_item = 0x7f080429;

  public static int selector_shape_assistant_save = 0x7f080432;

  public static int selector_shape_assistant_save_text = 0x7f080433;

  public static int shape_assistant_item_bg_normal = 0x7f080439;

  public static int shape_assistant_item_bg_selected = 0x7f08043a;

  public static int shape_assistant_save_normal = 0x7f08043b;

  public static int shape_assistant_save_press = 0x7f08043c;

  public static int shape_item_select_game_bg = 0x7f08043e;

  public static int shape_mobileirdc_float_network_state_high = 0x7f08043f;

  public static int shape_problem_feedback_bg = 0x7f080442;

  public static int shape_skip = 0x7f080449;

  public static int shape_tab_indicator = 0x7f08044b;

  public static int shape_update_now = 0x7f08044c;

  public static int shape_withdrawal_bg = 0x7f08044f;

  public static int shape_withdrawal_tag_bg = 0x7f080450;

  public static int svg_work_order = 0x7f080488;

  /**
   * tab_home is also a field of R$string (0x7f12033c) but has a different value here (0x7f08048a).
   * Both are plain ints, so the compiler does not catch passing one where the other is expected.
   */
  public static int tab_home = 0x7f08048a;

  public static int tab_mall = 0x7f08048b;

  public static int tab_mine = 0x7f08048c;

  /**
   * Private constructor: this class only holds ids and is never instantiated.
   */
  private R$drawable() {
  }
}
