package com.lorvirix.leplay.main;

/**
 * Mipmap resource ids. The fields are not final, so callers read them at run time and cannot use
 * them as switch case labels.
 */
public final class R$mipmap {
  public static int account_order = 0x7f0f0000;

  public static int assistant_add = 0x7f0f0008;

  public static int assistant_close = 0x7f0f0009;

  /**
   * These assistant_* names also exist in R$id; for example assistant_delete is 0x7f0f000a here
   * and 0x7f09015b there. Both are plain ints, so the compiler does not catch using a view id as
   * an image.
   */
  public static int assistant_delete = 0x7f0f000a;

  public static int assistant_edit = 0x7f0f000b;

  public static int assistant_select = 0x7f0f000c;

  public static int bg_authentication = 0x7f0f001d;

  public static int ic_launcher = 0x7f0f002d;

  public static int ic_launcher_round = 0x7f0f002e;

  public static int icon_back_left_white = 0x7f0f0034;

  public static int icon_return = 0x7f0f0039;

  public static int image_user_center_help = 0x7f0f003f;

  public static int img_account_cancel_success = 0x7f0f0040;

  public static int img_authentication_info = 0x7f0f0042;

  public static int img_authentication_success = 0x7f0f0043;

  public static int img_contact_customer_service = 0x7f0f0045;

  public static int img_dialog_update = 0x7f0f004d;

  /**
   * img_dialog_use_evaluation_bg also exists in R$drawable (0x7f0801e7); the two values name
   * different resources.
   */
  public static int img_dialog_use_evaluation_bg = 0x7f0f004e;

  public static int img_home_search_dark = 0x7f0f0053;

  public static int img_home_search_light = 0x7f0f0054;

  public static int img_min_pay_card = 0x7f0f005a;

  public static int img_min_top_bg = 0x7f0f005b;

  public static int img_mine_about_us = 0x7f0f005c;

  public static int img_mine_card_mall = 0x7f0f005d;

  public static int img_mine_center_task_center = 0x7f0f005e;

  public static int img_mine_exit = 0x7f0f005f;

  public static int img_mine_item_more = 0x7f0f0060;

  public static int img_mine_kf = 0x7f0f0061;

  public static int img_mine_logout = 0x7f0f0062;

  public static int img_mine_message = 0x7f0f0063;

  public static int img_mine_pangda_coin = 0x7f0f0064;

  public static int img_mine_redemption_code = 0x7f0f0065;

  public static int img_mine_system_setting = 0x7f0f0066;

  public static int img_qq_group_background = 0x7f0f0067;

  public static int img_qq_group_dialog_close = 0x7f0f0068;

  public static int img_setting_account_cancel = 0x7f0f0071;

  public static int img_setting_authentication = 0x7f0f0072;

  public static int img_setting_feedback = 0x7f0f0073;

  public static int img_setting_keyboard_config = 0x7f0f0074;

  public static int img_setting_privacy = 0x7f0f0075;

  public static int img_setting_refresh_home = 0x7f0f0076;

  public static int img_tab_home = 0x7f0f0077;

  public static int img_tab_home_select = 0x7f0f0078;

  public static int img_tab_mall = 0x7f0f0079;

  public static int img_tab_mall_select = 0x7f0f007a;

  public static int img_tab_mine = 0x7f0f007b;

  public static int img_tab_mine_select = 0x7f0f007c;

  public static int iv_user_center_right = 0x7f0f007d;

  public static int problem_feedback_notification = 0x7f0f008e;

  public static int problem_feedback_receive = 0x7f0f008f;

  public static int warning = 0x7f0f00a1;

  /**
   * Private constructor: this class only holds ids and is never instantiated.
   */
  private R$mipmap() {
  }
}
