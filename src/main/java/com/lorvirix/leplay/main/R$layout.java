package com.lorvirix.leplay.main;

/**
 * Layout resource ids for inflation or setContentView. The fields are not final, so they are read
 * at run time and cannot be switch case labels.
 */
public final class R$layout {
  public static int activity_about_us = 0x7f0c002d;

  public static int activity_account_cancel = 0x7f0c002e;

  public static int activity_account_cancel_result = 0x7f0c002f;

  public static int activity_assistant_management = 0x7f0c0030;

  public static int activity_authentication_info = 0x7f0c0031;

  public static int activity_authentication_phone = 0x7f0c0032;

  public static int activity_edit_account_number = 0x7f0c0037;

  public static int activity_main = 0x7f0c003f;

  public static int activity_message_center = 0x7f0c0040;

  public static int activity_personalized_content_recommendation = 0x7f0c0041;

  public static int activity_redemption_code = 0x7f0c0042;

  public static int activity_search = 0x7f0c0043;

  public static int activity_setting_authentication = 0x7f0c0044;

  public static int activity_system_setting = 0x7f0c0046;

  public static int activity_test = 0x7f0c0047;

  public static int activity_web = 0x7f0c0048;

  public static int activity_work_order = 0x7f0c0049;

  public static int activity_work_order_create = 0x7f0c004a;

  public static int activity_work_order_detail = 0x7f0c004b;

  public static int bottom_bar_item_badge = 0x7f0c00b4;

  public static int dialog_authentication = 0x7f0c00c9;

  public static int dialog_authentication_result = 0x7f0c00ca;

  public static int dialog_privacy_authorization = 0x7f0c00d5;

  public static int dialog_qq_group = 0x7f0c00d6;

  public static int dialog_queue = 0x7f0c00d7;

  public static int dialog_queue_quit_stay = 0x7f0c00d8;

  public static int dialog_select_game_list = 0x7f0c00dc;

  public static int dialog_update_new = 0x7f0c00de;

  public static int fragment_game = 0x7f0c0113;

  public static int fragment_home = 0x7f0c0114;

  public static int fragment_library = 0x7f0c0116;

  public static int fragment_mall = 0x7f0c0117;

  public static int fragment_mine = 0x7f0c0118;

  public static int fragment_work_order = 0x7f0c011c;

  public static int item_account_order_notification = 0x7f0c011f;

  public static int item_assistant_list = 0x7f0c0120;

  public static int item_category = 0x7f0c0121;

  public static int item_game_detail_message_like = 0x7f0c0124;

  public static int item_game_detail_message_reply = 0x7f0c0125;

  public static int item_game_library_left = 0x7f0c0126;

  public static int item_game_library_right = 0x7f0c0127;

  /**
   * The numbers in the item_home names are unrelated to the values and leave gaps (4, 8, 9, 10,
   * 11). Each name, including its _child or _ad variant, is a separate layout.
   */
  public static int item_home_10 = 0x7f0c0129;

  public static int item_home_10_child = 0x7f0c012a;

  public static int item_home_11 = 0x7f0c012b;

  public static int item_home_11_child = 0x7f0c012c;

  public static int item_home_11_vp_item = 0x7f0c012d;

  public static int item_home_4 = 0x7f0c012e;

  public static int item_home_4_ad = 0x7f0c012f;

  public static int item_home_8 = 0x7f0c0130;

  public static int item_home_8_child = 0x7f0c0131;

  public static int item_home_9 = 0x7f0c0132;

  public static int item_horizontal_list = 0x7f0c0133;

  public static int item_message_notify = 0x7f0c0134;

  public static int item_mine = 0x7f0c0135;

  public static int item_mine_new_play = 0x7f0c0136;

  public static int item_problem_feedback_notification = 0x7f0c0137;

  public static int item_problem_image = 0x7f0c0138;

  public static int item_problem_image_select = 0x7f0c0139;

  public static int item_problem_statement = 0x7f0c013a;

  public static int item_receive_problem_feedback = 0x7f0c013b;

  public static int item_search_play_top = 0x7f0c0140;

  public static int item_search_result = 0x7f0c0141;

  public static int item_select_game_list = 0x7f0c0142;

  public static int item_system_setting = 0x7f0c0144;

  public static int item_test = 0x7f0c0146;

  public static int item_unknow = 0x7f0c0147;

  public static int item_work_order = 0x7f0c0149;

  public static int item_work_order_deatil_admin = 0x7f0c014a;

  public static int item_work_order_deatil_item_image = 0x7f0c014b;

  public static int item_work_order_deatil_user = 0x7f0c014c;

  public static int item_work_order_empty = 0x7f0c014d;

  /**
   * Private constructor: this class only holds ids and is never instantiated.
   */
  private R$layout() {
  }
}
