package com.lorvirix.leplay.control;

public final class R {
  /**
   * Fields are used as resource identifiers that your code can reference to acquire/use the corresponding resource value
   */
  public static final class drawable {
      /**
       * No instances; only the static fields are used.
       */
      private drawable() {}

      /**
       * These fields are static but not final. Reads take the current value at runtime, and the
       * fields cannot serve as switch case labels.
       */
      public static int cursor_null = 2131231115;

      public static int selector_equipment_operation_mode = 2131231786;

      public static int selector_key_editing_setting = 2131231787;

      public static int selector_screen_setting = 2131231791;

      public static int selector_setting_menu_index_icon = 2131231792;

      public static int selector_setting_menu_index_text = 2131231793;

      public static int setting_progress_for_cloud_game_style = 2131231800;

      public static int shape_equipment_operation_mode = 2131231805;

      public static int shape_not_saved_tips_dialog_bg = 2131231809;

      public static int shape_remaining_game = 2131231812;

      public static int shape_screen_setting_button_bg = 2131231813;

      public static int shape_setting_left_bg = 2131231814;

      public static int shape_setting_right_bg = 2131231815;

      public static int shape_setting_tag_bg = 2131231816;

      public static int shape_svip_index = 2131231818;

      public static int shape_vip_index = 2131231821;

      public static int webrtc_loading = 2131231973;
  }

  /**
   * Fields are used as resource identifiers that your code can reference to acquire/use the corresponding resource value
   */
  public static final class id {
      /**
       * No instances; only the static fields are used.
       */
      private id() {}

      /**
       * ViewBindings looks this up as the FrameLayout bannerContainer in
       * DialogOffMachineSettlementBinding.
       */
      public static int banner_container = 2131296641;

      public static int btn_cancel = 2131296808;

      public static int btn_get_off = 2131296818;

      public static int btn_pay = 2131296823;

      public static int btn_reconnect = 2131296824;

      public static int btn_restart_game = 2131296826;

      public static int btn_sure = 2131296831;

      /**
       * DialogOffMachineSettlementBinding requires this view, and it must be a CardView.
       */
      public static int cancel = 2131296856;

      public static int check_view = 2131296879;

      /**
       * DialogOffMachineSettlementBinding requires this view, and it must be a CardView.
       */
      public static int confirm = 2131296922;

      /**
       * ActivityKaopuyunBinding.bind never looks this id up. Its content field is the root view
       * itself.
       */
      public static int content = 2131296927;

      public static int control_button = 2131296934;

      public static int control_button_icon = 2131296935;

      /**
       * DialogOffMachineSettlementBinding requires this view, and it must be a TextView.
       */
      public static int current_control_online_time = 2131296942;

      public static int definition_mode_list = 2131296954;

      public static int definition_title_area = 2131296955;

      public static int diver_center = 2131296994;

      public static int edit_keyboard_name = 2131297026;

      public static int equipment_operation_mode_list = 2131297041;

      public static int equipment_operation_mode_setting = 2131297042;

      public static int fps_mode_list = 2131297121;

      /**
       * ActivityKaopuyunBinding looks this up first, so it is the id reported when both of that
       * binding's views are missing.
       */
      public static int fragment_container_view = 2131297123;

      public static int game_operation_mode_list = 2131297131;

      public static int group_upload = 2131297144;

      public static int hide_keyboard_switch = 2131297152;

      public static int image = 2131297164;

      public static int image_view_background = 2131297168;

      public static int image_view_center = 2131297169;

      /**
       * ActivityKaopuyunBinding requires this view, and it must be an ImageView.
       */
      public static int image_view_game_bg = 2131297170;

      public static int insufficient_balance_lock_view = 2131297178;

      public static int iv_close_dialog = 2131297199;

      public static int iv_image = 2131297213;

      public static int iv_lock = 2131297215;

      public static int iv_mouse = 2131297218;

      public static int key_transparency_adjust = 2131297269;

      public static int layout_archive = 2131297979;

      public static int layout_back = 2131297980;

      /**
       * DialogOffMachineSettlementBinding requires this view, and it must be a FrameLayout.
       */
      public static int layout_content = 2131297984;

      public static int layout_delay = 2131297985;

      public static int layout_edit_category = 2131297986;

      public static int layout_edit_category_name = 2131297987;

      public static int layout_edit_keyboard_name = 2131297988;

      public static int layout_float_view_keyboard = 2131297991;

      public static int layout_game_area = 2131297992;

      public static int layout_hang_up = 2131297993;

      public static int layout_keyboard = 2131297996;

      public static int layout_repair = 2131298004;

      public static int layout_setting = 2131298006;

      public static int mobileirdc_insufficient_balance_lock_view = 2131298106;

      public static int mouse_sensitivity_adjust = 2131298115;

      public static int mouse_sensitivity_percentage = 2131298116;

      public static int mouse_show = 2131298117;

      public static int mouse_show_area = 2131298118;

      public static int operation_settings_list = 2131298462;

      public static int operation_settings_list_area = 2131298463;

      public static int picture_size_list = 2131298484;

      public static int recycler_view_keyboard = 2131298508;

      /**
       * ActivityKeyboardSelectBinding requires this view, and it must be a RecyclerView.
       */
      public static int recycler_view_left = 2131298509;

      /**
       * ActivityKeyboardSelectBinding requires this view, and it must be a RecyclerView.
       */
      public static int recycler_view_right = 2131298515;

      public static int remain_duration = 2131298519;

      public static int remaining_game_duration = 2131298520;

      public static int remaining_game_duration_area = 2131298521;

      public static int remaining_game_duration_close = 2131298522;

      public static int remaining_game_duration_recharge = 2131298523;

      /**
       * This is the only view ActivityKeyboardEditBinding requires.
       */
      public static int render_view_parent = 2131298524;

      public static int resolution_list = 2131298526;

      public static int resolution_title_area = 2131298527;

      public static int right_area = 2131298540;

      public static int right_content = 2131298541;

      public static int rtt_show_area = 2131298575;

      public static int setting_close = 2131298911;

      public static int setting_title = 2131298912;

      public static int setting_vip_state = 2131298913;

      public static int signal_strength = 2131299012;

      public static int space_1 = 2131299033;

      public static int space_tag = 2131299035;

      public static int text_view_center_count_down = 2131299103;

      public static int text_view_center_message = 2131299104;

      public static int text_view_fps = 2131299105;

      public static int title = 2131299114;

      public static int title_img = 2131299116;

      public static int to_add_duration = 2131299118;

      /**
       * ActivityKeyboardSelectBinding requires this view, and it must be an androidx Toolbar.
       */
      public static int toolbar = 2131299122;

      public static int toolbar_back = 2131299123;

      public static int toolbar_title = 2131299124;

      public static int transparency_percentage = 2131299140;

      public static int tv_content = 2131299186;

      public static int tv_define = 2131299188;

      public static int tv_float_timeout = 2131299198;

      public static int tv_float_timeout_util = 2131299199;

      public static int tv_fps = 2131299200;

      public static int tv_keyboard_name = 2131299212;

      public static int tv_lock_title = 2131299213;

      public static int tv_my_keyboard_category_title = 2131299220;

      public static int tv_my_keyboard_config_name = 2131299221;

      public static int tv_my_keyboard_config_title = 2131299222;

      public static int tv_save_keyboard_config_title = 2131299242;

      public static int tv_text = 2131299252;

      public static int tv_tips = 2131299258;

      /**
       * DialogOffMachineSettlementBinding requires this view, and it must be a TextView.
       */
      public static int tv_title = 2131299259;

      /**
       * DialogOffMachineSettlementBinding checks this id last, so it is reported only when every
       * earlier view was found.
       */
      public static int tv_unit = 2131299261;

      public static int tv_upload = 2131299264;

      public static int vibration_switch = 2131299309;

      public static int video_render = 2131299311;

      public static int view1 = 2131299312;

      public static int view2 = 2131299313;

      public static int view_line_1 = 2131299317;

      public static int view_line_2 = 2131299318;

      public static int view_line_3 = 2131299319;

      public static int view_line_4 = 2131299320;

      public static int view_line_5 = 2131299321;

      public static int view_line_6 = 2131299322;

      public static int view_operation_demonstration = 2131299325;

      public static int view_remaining_game_duration_area = 2131299329;

      public static int view_touch = 2131299334;
  }

  /**
   * Fields are used as resource identifiers that your code can reference to acquire/use the corresponding resource value
   */
  public static final class layout {
      /**
       * No instances; only the static fields are used.
       */
      private layout() {}

      /**
       * ActivityKaopuyunBinding.inflate inflates this layout. Its root must be a ConstraintLayout.
       */
      public static int activity_kaopuyun = 2131492923;

      /**
       * ActivityKeyboardEditBinding inflates this layout. Its root must be a FrameLayout.
       */
      public static int activity_keyboard_edit = 2131492924;

      /**
       * ActivityKeyboardSelectBinding inflates this layout. Its root must be a LinearLayout.
       */
      public static int activity_keyboard_select = 2131492925;

      /**
       * DialogOffMachineSettlementBinding inflates this layout. Its root must be a ConstraintLayout.
       */
      public static int dialog_off_machine_settlement = 2131493074;

      public static int dialog_operation_settings_menu = 2131493075;

      public static int dialog_reconnect_tips_horizontal = 2131493081;

      public static int dialog_save_keyboard_dialog = 2131493083;

      public static int dialog_too_long_not_control = 2131493085;

      public static int fragment_kaopuyun = 2131493141;

      public static int fragment_operation_settings_for_cloud_game = 2131493145;

      public static int fragment_screen_settings = 2131493146;

      public static int item_equipment_operation_mode_for_cloud_game_list = 2131493155;

      public static int item_game_operation_mode_for_cloud_game_list = 2131493160;

      /**
       * KeyboardSelectActivity's rows: a category on the left, a layout on the right.
       */
      public static int item_keyboard_category = 0x7f0c03c0;

      public static int item_keyboard_select = 0x7f0c03c1;

      public static int item_resolution_setting_list = 2131493180;

      public static int item_save_local_keyboard_name = 2131493181;

      public static int item_screen_setting_for_vip_list = 2131493182;

      public static int item_screen_setting_list = 2131493183;

      public static int item_setting_menu_list = 2131493187;

      public static int item_upload_keyboard_category = 2131493192;

      public static int layout_float_view_mobileirdc = 2131493399;

      public static int view_insufficient_balance_lock = 2131493685;

      public static int view_remaining_game_duration = 2131493686;
  }
}
