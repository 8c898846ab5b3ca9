package com.lorvirix.leplay.core.res;

public final class R {
  /**
   * Holds animation resource ids as named int constants. The values are ids that Resources resolves,
   * not the animations themselves.
   */
  public static final class anim {
      public static int popup_enter = 0x7f010052;
      public static int popup_exit = 0x7f010053;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private anim() {
      }
  }

  /**
   * Holds color resource ids. Each int is an id, not an ARGB value, so resolve it with
   * ContextCompat.getColor or Resources.getColor before use. Passing it straight to
   * setBackgroundColor would paint whatever color the id's bits happen to encode.
   */
  public static final class color {
      /**
       * The fields are static but not final, so none of them is a compile-time constant. That means
       * they cannot appear as case labels in a switch; compare them with if/else instead. Assigning
       * to one would change the lookup for every caller in the process.
       */
      public static int black = 0x7f06004f;
      public static int colorAccent = 0x7f060066;
      public static int colorPrimary = 0x7f060067;
      public static int colorPrimaryDark = 0x7f060068;
      public static int color_00D38E = 0x7f060069;
      public static int color_00daab = 0x7f06006a;
      public static int color_0_white = 0x7f06006b;
      public static int color_0d = 0x7f06006c;
      public static int color_10_black = 0x7f06006e;
      public static int color_10_white = 0x7f06006f;
      public static int color_11a282 = 0x7f060070;
      public static int color_12_white = 0x7f060071;
      public static int color_13_white = 0x7f060072;
      public static int color_14_black = 0x7f060073;
      public static int color_14_white = 0x7f060074;
      public static int color_16_black = 0x7f060075;
      public static int color_16_white = 0x7f060076;
      public static int color_17_black = 0x7f060077;
      public static int color_18_white = 0x7f060078;
      public static int color_1c = 0x7f060079;
      public static int color_202125 = 0x7f06007a;
      public static int color_20_black = 0x7f06007b;
      public static int color_20_white = 0x7f06007c;
      public static int color_21_white = 0x7f06007d;
      public static int color_223146 = 0x7f06007e;
      public static int color_24_white = 0x7f06007f;
      public static int color_25_white = 0x7f060080;
      public static int color_3 = 0x7f060081;
      public static int color_30_black = 0x7f060082;
      public static int color_30_white = 0x7f060083;
      public static int color_32_white = 0x7f060084;
      public static int color_35 = 0x7f060085;
      public static int color_353535 = 0x7f060086;
      public static int color_36_black = 0x7f060087;
      public static int color_36_white = 0x7f060088;
      public static int color_3b66f1 = 0x7f060089;
      public static int color_3c = 0x7f06008a;
      public static int color_40_white = 0x7f06008b;
      public static int color_45_white = 0x7f06008c;
      public static int color_464646 = 0x7f06008e;
      public static int color_46576d = 0x7f06008f;
      public static int color_46576db = 0x7f060090;
      public static int color_50_7b = 0x7f060091;
      public static int color_50_black = 0x7f060092;
      public static int color_50_white = 0x7f060093;
      public static int color_55_black = 0x7f060094;
      public static int color_55_white = 0x7f060095;
      public static int color_5_black = 0x7f060096;
      public static int color_5_white = 0x7f060097;
      public static int color_60 = 0x7f060098;
      public static int color_60_black = 0x7f060099;
      public static int color_60_white = 0x7f06009a;
      public static int color_626a75 = 0x7f06009b;
      public static int color_636D7B = 0x7f06009c;
      public static int color_64 = 0x7f06009d;
      public static int color_646464 = 0x7f06009e;
      public static int color_65_white = 0x7f06009f;
      public static int color_6dd400 = 0x7f0600a0;
      public static int color_70_black = 0x7f0600a1;
      public static int color_70_white = 0x7f0600a2;
      public static int color_744409 = 0x7f0600a3;
      public static int color_75_black = 0x7f0600a4;
      public static int color_75_white = 0x7f0600a5;
      public static int color_80_black = 0x7f0600a6;
      public static int color_80_white = 0x7f0600a7;
      public static int color_87 = 0x7f0600a8;
      public static int color_888888 = 0x7f0600a9;
      public static int color_8_black = 0x7f0600aa;
      public static int color_8_white = 0x7f0600ab;
      public static int color_90_white = 0x7f0600ad;
      public static int color_9FABBB = 0x7f0600ae;
      public static int color_9e = 0x7f0600af;
      public static int color_F5D69F = 0x7f0600b0;
      public static int color_F7DC00 = 0x7f0600b1;
      public static int color_FF2D2D = 0x7f0600b2;
      public static int color_a5a5a5 = 0x7f0600b3;
      public static int color_d19626 = 0x7f0600b4;
      public static int color_d4fff3 = 0x7f0600b5;
      public static int color_d6f2ed = 0x7f0600b6;
      public static int color_dde9f6 = 0x7f0600b7;
      public static int color_eaeaea = 0x7f0600b8;
      public static int color_f3f6f9 = 0x7f0600b9;
      public static int color_f6 = 0x7f0600ba;
      public static int color_f7b500 = 0x7f0600bb;
      public static int color_f7f7f7 = 0x7f0600bc;
      public static int color_f7f8fa = 0x7f0600bd;
      public static int color_f8 = 0x7f0600be;
      public static int color_f83131 = 0x7f0600bf;
      public static int color_f9d64a = 0x7f0600c0;
      public static int color_f9dd4a = 0x7f0600c1;
      public static int color_fa6400 = 0x7f0600c2;
      public static int color_fbb02d = 0x7f0600c3;
      public static int color_ff0e00 = 0x7f0600c4;
      public static int color_ffd321 = 0x7f0600c5;
      public static int color_translucence = 0x7f0600c8;
      public static int purple_200 = 0x7f0604db;
      public static int purple_500 = 0x7f0604dc;
      public static int purple_700 = 0x7f0604dd;
      public static int red = 0x7f0604df;
      public static int teal_200 = 0x7f060514;
      public static int teal_700 = 0x7f060515;
      public static int transparent = 0x7f060523;
      public static int white = 0x7f060532;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private color() {
      }
  }

  /**
   * Holds drawable resource ids for Resources.getDrawable, setImageResource or
   * setBackgroundResource. Selector entries resolve to state lists, so the image shown depends on
   * the view's state.
   */
  public static final class drawable {
      /**
       * Not final, so these cannot be switch case labels.
       */
      public static int cursor = 0x7f08018a;
      public static int dialog_loading_bg = 0x7f080192;
      public static int edit_text_cursor = 0x7f08019b;
      public static int img_splash = 0x7f0801e9;
      public static int selector_mouse_click_icon = 0x7f08042c;
      public static int selector_official_handle_icon = 0x7f08042d;
      public static int selector_official_keyboard_icon = 0x7f08042e;
      public static int selector_touch_screen_click_icon = 0x7f080434;
      public static int selector_vibration = 0x7f080435;
      public static int shape_mobileirdc_suspension_bg = 0x7f080440;
      public static int shape_redemption_code_edit_text_bg = 0x7f080443;
      public static int splash_background = 0x7f080486;
      public static int svg_about_us = 0x7f080487;
      public static int svg_work_order_problem_image_add = 0x7f080489;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private drawable() {
      }
  }

  /**
   * Holds view ids for findViewById. A lookup returns null when the inflated layout has no view with
   * that id.
   */
  public static final class id {
      /**
       * Not final, so these cannot be switch case labels.
       */
      public static int adapter_sample_item_id = 0x7f09005d;
      public static int content = 0x7f09029f;
      public static int dialog_advert_common_click_cancel = 0x7f0902c5;
      public static int dialog_advert_common_click_confirm = 0x7f0902c6;
      public static int dialog_advert_common_click_layout = 0x7f0902c7;
      public static int dialog_advert_common_click_tv = 0x7f0902c8;
      public static int dialog_advert_common_iv = 0x7f0902c9;
      public static int float_close = 0x7f09035e;
      public static int fragment_container = 0x7f090362;
      public static int frame_layout = 0x7f090365;
      public static int image_close = 0x7f09038d;
      public static int image_view = 0x7f09038e;
      public static int web_container = 0x7f090c10;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private id() {
      }
  }

  /**
   * Holds layout resource ids for LayoutInflater.inflate or setContentView.
   */
  public static final class layout {
      public static int dialog_advert_common = 0x7f0c00c8;
      public static int dialog_frame_layout = 0x7f0c00cd;
      public static int dialog_loading = 0x7f0c00d0;
      public static int dialog_pay_web_bottom = 0x7f0c00d4;
      public static int fragment_web = 0x7f0c011b;
      public static int view_floating_toast = 0x7f0c0334;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private layout() {
      }
  }

  /**
   * Holds mipmap resource ids. Resolve them with getDrawable or setImageResource; the value is an
   * id, not a bitmap.
   */
  public static final class mipmap {
      /**
       * Not final, so these cannot be switch case labels. Resource ids are assigned at build time
       * and can change when resources are added or removed, so never persist them or send them
       * elsewhere.
       */
      public static int adjust_setting = 0x7f0f0001;
      public static int connected_for_more_than_30_minutes_bg = 0x7f0f001e;
      public static int connected_for_more_than_30_minutes_close = 0x7f0f001f;
      public static int ic_loading = 0x7f0f002f;
      public static int icon_cloud_pc_save_file = 0x7f0f0035;
      public static int icon_float_view_get_off = 0x7f0f0036;
      public static int icon_float_view_hang_up = 0x7f0f0037;
      public static int icon_play_night_close = 0x7f0f0038;
      public static int icon_suspension_keyboard_bg = 0x7f0f003a;
      public static int icon_suspension_open_bg = 0x7f0f003b;
      public static int icon_suspension_setting_bg = 0x7f0f003c;
      public static int icon_suspension_stop_bg = 0x7f0f003d;
      public static int icon_upload_keyboard_category_more = 0x7f0f003e;
      public static int img_assistant_close = 0x7f0f0041;
      public static int img_delete_local_keyboard = 0x7f0f0046;
      public static int img_dialog_first_recharge_5 = 0x7f0f0047;
      public static int img_dialog_mobileirdc_child_dialog_title_small_bg = 0x7f0f004a;
      public static int img_dialog_remote_connection_timeout = 0x7f0f004c;
      public static int img_fast_queue_item_more = 0x7f0f004f;
      public static int img_insufficient_balance_lock = 0x7f0f0055;
      public static int img_insufficient_balance_lock_center_bg = 0x7f0f0056;
      public static int img_item_card_pay_dialog_close = 0x7f0f0057;
      public static int img_login_icon_return = 0x7f0f0059;
      public static int img_queue_ad_acceleration = 0x7f0f0069;
      public static int img_queue_center_fast_queue1 = 0x7f0f006a;
      public static int img_queue_center_fast_queue2 = 0x7f0f006b;
      public static int img_queue_center_normal_queue1 = 0x7f0f006c;
      public static int img_queue_center_normal_queue2 = 0x7f0f006d;
      public static int img_queue_dialog_exit = 0x7f0f006e;
      public static int img_queue_dialog_float = 0x7f0f006f;
      public static int img_queue_fast_icon = 0x7f0f0070;
      public static int key_editing_handle_default = 0x7f0f007e;
      public static int key_editing_handle_selected = 0x7f0f007f;
      public static int key_editing_keyboard_default = 0x7f0f0080;
      public static int key_editing_keyboard_selected = 0x7f0f0081;
      public static int key_editing_setting_default = 0x7f0f0082;
      public static int key_editing_setting_selected = 0x7f0f0083;
      public static int menu_repair = 0x7f0f0086;
      public static int mobile_signal_strength_first = 0x7f0f0089;
      public static int mobile_signal_strength_second = 0x7f0f008a;
      public static int mobile_signal_strength_third = 0x7f0f008b;
      public static int open_member_dialog_top_bg = 0x7f0f008d;
      public static int setting_button_long_selection = 0x7f0f0090;
      public static int setting_button_short_selection = 0x7f0f0091;
      public static int setting_close = 0x7f0f0092;
      public static int setting_duration = 0x7f0f0093;
      public static int setting_info = 0x7f0f0094;
      public static int setting_menu_select_bg = 0x7f0f0095;
      public static int setting_mouse_mode_default = 0x7f0f0096;
      public static int setting_mouse_mode_select = 0x7f0f0097;
      public static int setting_punctuation = 0x7f0f0098;
      public static int setting_purchase = 0x7f0f0099;
      public static int setting_set_background = 0x7f0f009a;
      public static int setting_touch_screen_mode_default = 0x7f0f009b;
      public static int setting_touch_screen_mode_select = 0x7f0f009c;
      public static int setting_virtual_keyboard = 0x7f0f009d;
      public static int setting_watermark = 0x7f0f009e;
      public static int vibration_close = 0x7f0f009f;
      public static int vibration_open = 0x7f0f00a0;
      public static int wifi_signal_strength_first = 0x7f0f00a2;
      public static int wifi_signal_strength_second = 0x7f0f00a3;
      public static int wifi_signal_strength_third = 0x7f0f00a4;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private mipmap() {
      }
  }

  /**
   * Holds string resource ids. Resolve them with getString or setText(int). Concatenating a field
   * into a String inserts the id number, not the text.
   */
  public static final class string {
      /**
       * Not final, so these cannot be switch case labels. Do not store these ids; they can change
       * between builds.
       */
      public static int account_cancellation = 0x7f12001b;
      public static int add_qq_group_failed = 0x7f12001f;
      public static int app_name = 0x7f12008d;
      public static int app_version = 0x7f12008e;
      public static int auth_cancel = 0x7f120091;
      public static int auth_denied = 0x7f120092;
      public static int authentication_content = 0x7f120093;
      public static int authentication_content_text = 0x7f120094;
      public static int authentication_content_tips = 0x7f120095;
      public static int authentication_input_remarks_2_cd = 0x7f120096;
      public static int base_app_exit_one_more_press = 0x7f120097;
      public static int cancel = 0x7f1200bc;
      public static int cancel_account_submit_tips_first = 0x7f1200bd;
      public static int cancel_account_submit_tips_second = 0x7f1200be;
      public static int cancel_account_submit_tips_third = 0x7f1200bf;
      public static int cancel_account_submitted_tips_first = 0x7f1200c0;
      public static int clarity = 0x7f1200eb;
      public static int company_phone_title = 0x7f1200ed;
      public static int company_qq_title = 0x7f1200ee;
      public static int company_url_title = 0x7f1200ef;
      public static int confirm_cancel_account = 0x7f1200f0;
      public static int default_loading = 0x7f1200f9;
      public static int dismount = 0x7f1200fc;
      public static int edit_account_notice = 0x7f120106;
      public static int enter_config_name = 0x7f120108;
      public static int equipment_operation_mode = 0x7f120109;
      public static int error_phone_number = 0x7f12010c;
      public static int exchange_coin = 0x7f12010d;
      public static int exit_app_again_press = 0x7f12010e;
      public static int fps = 0x7f120125;
      public static int game_name = 0x7f120128;
      public static int game_operation_mode = 0x7f120129;
      public static int game_privacy_agreement = 0x7f12012a;
      public static int game_select = 0x7f12012b;
      public static int game_service_agreement = 0x7f12012c;
      public static int got_it = 0x7f12013d;
      public static int hide_keyboard = 0x7f120141;
      /**
       * If the resolved text holds format placeholders, it needs getString(id, args). Calling
       * getString(id) alone returns the placeholders unformatted.
       */
      public static int input_code_count_down = 0x7f12014f;
      public static int input_code_count_down1 = 0x7f120150;
      public static int input_config_name = 0x7f120151;
      public static int key_transparency = 0x7f120159;
      public static int login_agreement = 0x7f120191;
      public static int login_privacy_agreement = 0x7f120192;
      public static int login_user_agreement = 0x7f120193;
      public static int mouse_sensitivity = 0x7f1201c8;
      public static int mouse_show = 0x7f1201c9;
      public static int new_cd_key_get_failed = 0x7f120217;
      public static int new_cd_key_get_success = 0x7f120218;
      public static int personalized_content_recommendation_des_first = 0x7f120232;
      public static int personalized_content_recommendation_des_second = 0x7f120233;
      public static int personalized_content_recommendation_des_third = 0x7f120234;
      public static int picture_size = 0x7f120235;
      public static int please_input_account = 0x7f120238;
      public static int please_input_password = 0x7f120239;
      public static int privacy_authorization_message = 0x7f12023e;
      public static int privacy_authorization_title = 0x7f12023f;
      public static int qq_group_number = 0x7f120240;
      public static int qq_login_failed = 0x7f120241;
      public static int queue_total_num = 0x7f120242;
      public static int register_version = 0x7f120244;
      public static int resolution = 0x7f120248;
      public static int save = 0x7f120251;
      public static int save_failed = 0x7f120252;
      public static int save_success = 0x7f120253;
      public static int search = 0x7f120301;
      public static int select_game = 0x7f120306;
      public static int sms_send_failed = 0x7f12032d;
      public static int sms_send_success = 0x7f12032e;
      public static int success_login = 0x7f120339;
      public static int svip = 0x7f12033a;
      public static int tips_read_user_agreement = 0x7f12033e;
      public static int touch_feedback = 0x7f120340;
      public static int upload_failed = 0x7f12034a;
      public static int upload_success = 0x7f12034b;
      public static int view_operation_demonstration = 0x7f12034d;
      public static int vip = 0x7f12034e;
      public static int weixin_login_failed = 0x7f120352;
      public static int wheel_clean = 0x7f120367;
      public static int wheel_confirm = 0x7f120368;
      public static int withdraw_cancellation_application_failed = 0x7f12036a;
      public static int withdrawal_of_application = 0x7f12036b;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private string() {
      }
  }

  /**
   * Holds style resource ids, for example a theme id passed to a Dialog constructor.
   */
  public static final class style {
      public static int CommonContentDialogStyle = 0x7f130134;
      public static int CommonLoadingDialogStyle = 0x7f130135;
      public static int ConfirmDialogStyle = 0x7f130136;
      public static int PopupAnimation = 0x7f13017d;
      public static int dialog = 0x7f13052a;
      public static int loading_dialog = 0x7f13053c;

      /**
       * Private so the class is never instantiated; it only holds constants.
       */
      private style() {
      }
  }
}
