package com.lorvirix.leplay.main;

public final class R {
  /**
   * Color resource ids. The fields are static but not final, so callers read them at run time and
   * cannot use them as switch case labels.
   */
  public static final class color {
    public static int black = 0x7f06004f;

    public static int color_0d0d0d = 0x7f06006d;

    public static int color_8c8c8c = 0x7f0600ac;

    public static int purple_200 = 0x7f0604db;

    public static int purple_500 = 0x7f0604dc;

    public static int purple_700 = 0x7f0604dd;

    public static int selector_tab_color = 0x7f060503;

    public static int teal_200 = 0x7f060514;

    public static int teal_700 = 0x7f060515;

    public static int white = 0x7f060532;

    private color() {
    }
  }

  /**
   * Drawable resource ids. Like the other resource holders, the fields are not final: they are not
   * compile-time constants and cannot be switch case labels.
   */
  public static final class drawable {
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
    private drawable() {
    }
  }

  /**
   * View ids for lookups such as findViewById. The fields are static but not final, so callers read
   * the current value at run time and a switch cannot use them as case labels; compare them with
   * if/else instead.
   */
  public static final class id {
    public static int account_input = 0x7f090039;

    public static int add_account = 0x7f09005f;

    /**
     * assistant_delete, assistant_edit and assistant_select also exist in R$mipmap with other values
     * (0x7f0f000a, 0x7f0f000b, 0x7f0f000c). The class a field is read from decides whether it names
     * a view or an image.
     */
    public static int assistant_delete = 0x7f09015b;

    public static int assistant_edit = 0x7f09015c;

    public static int assistant_list = 0x7f09015d;

    public static int assistant_select = 0x7f09015e;

    public static int authentication_content_cd = 0x7f090161;

    public static int authentication_info_card_des_tv = 0x7f090162;

    public static int authentication_info_card_tv = 0x7f090163;

    public static int authentication_info_name_des_tv = 0x7f090164;

    public static int authentication_info_name_tv = 0x7f090165;

    public static int authentication_info_tv = 0x7f090166;

    public static int authentication_input_card_cd = 0x7f090167;

    public static int authentication_input_card_et = 0x7f090168;

    public static int authentication_input_card_tv = 0x7f090169;

    public static int authentication_input_cd = 0x7f09016a;

    public static int authentication_input_name_cd = 0x7f09016b;

    public static int authentication_input_name_et = 0x7f09016c;

    public static int authentication_input_name_tv = 0x7f09016d;

    public static int authentication_input_remarks_2_cd = 0x7f09016e;

    public static int authentication_input_remarks_cd = 0x7f09016f;

    public static int authentication_phone_get_tv = 0x7f090170;

    public static int authentication_phone_next_tv = 0x7f090171;

    public static int authentication_submit_cd = 0x7f090172;

    public static int authentication_update_card_cd = 0x7f090173;

    public static int authentication_update_cd = 0x7f090174;

    public static int authentication_update_info_tv = 0x7f090175;

    public static int authentication_update_name_cd = 0x7f090176;

    public static int authentication_update_name_et = 0x7f090177;

    public static int authentication_update_phone_tv = 0x7f090178;

    public static int banner_view_pager = 0x7f090183;

    public static int btn_ad_acceleration = 0x7f090222;

    public static int btn_add_qq_group = 0x7f090223;

    public static int btn_area = 0x7f090224;

    /**
     * btn_cancel (0x7f090228) and cancel (0x7f090258) are separate ids, not aliases; a lookup must
     * use the one the layout declares.
     */
    public static int btn_cancel = 0x7f090228;

    public static int btn_copy = 0x7f09022a;

    public static int btn_create_work_order = 0x7f09022b;

    public static int btn_exit = 0x7f09022e;

    public static int btn_float = 0x7f090230;

    public static int btn_jump_web_activity = 0x7f090233;

    public static int btn_logout = 0x7f090234;

    public static int btn_search = 0x7f09023c;

    public static int btn_send_problem = 0x7f09023d;

    public static int btn_submit = 0x7f09023e;

    public static int btn_sure = 0x7f09023f;

    public static int btn_user_card = 0x7f090242;

    public static int button_pay = 0x7f090248;

    public static int cancel = 0x7f090258;

    public static int cancel_account_submitted_tips_first = 0x7f090259;

    public static int cancel_account_submitted_tips_second = 0x7f09025a;

    public static int card_view_message = 0x7f09025d;

    public static int card_view_type_message = 0x7f09025e;

    public static int confirm_cancel_account = 0x7f09029c;

    public static int date_time = 0x7f0902b5;

    public static int dialog_authentication_bg_iv = 0x7f0902ca;

    public static int dialog_authentication_content_tv = 0x7f0902cb;

    public static int dialog_authentication_left_cd = 0x7f0902cc;

    public static int dialog_authentication_result_cd = 0x7f0902cd;

    public static int dialog_authentication_result_iv = 0x7f0902ce;

    public static int dialog_authentication_result_tv = 0x7f0902cf;

    public static int dialog_authentication_right_cd = 0x7f0902d0;

    public static int dialog_root_layout = 0x7f0902d6;

    public static int ed_problem_info = 0x7f0902ff;

    public static int edit_game_name = 0x7f090301;

    public static int edit_problem = 0x7f090303;

    public static int edit_redemption_code = 0x7f090305;

    public static int edit_search = 0x7f090306;

    public static int et_test_url = 0x7f090316;

    public static int express_container = 0x7f09031a;

    public static int fragment_container_view = 0x7f090363;

    public static int game_icon = 0x7f090369;

    public static int game_name = 0x7f09036a;

    public static int game_select = 0x7f09036c;

    public static int game_select_area = 0x7f09036d;

    public static int game_select_logo = 0x7f09036e;

    public static int game_select_name = 0x7f09036f;

    public static int got_it = 0x7f090374;

    public static int image = 0x7f09038c;

    public static int image_close = 0x7f09038d;

    /**
     * image_view (0x7f09038e) and image_view1 (0x7f09038f) name different views.
     */
    public static int image_view = 0x7f09038e;

    public static int image_view1 = 0x7f09038f;

    public static int item_root_layout = 0x7f09039f;

    public static int item_select_game = 0x7f0903a0;

    public static int iv_avatar = 0x7f0903a8;

    public static int iv_close_dialog = 0x7f0903af;

    public static int iv_fast_queue_logo = 0x7f0903b5;

    public static int iv_game_big_img = 0x7f0903b8;

    public static int iv_game_icon = 0x7f0903b9;

    public static int iv_game_logo = 0x7f0903ba;

    public static int iv_logo = 0x7f0903c0;

    public static int iv_message_icon = 0x7f0903c1;

    public static int iv_qr_code = 0x7f0903c3;

    public static int iv_queue_center_normal_queue1 = 0x7f0903c4;

    public static int iv_search = 0x7f0903c5;

    public static int iv_select_tag = 0x7f0903c6;

    public static int iv_system_message = 0x7f0903c8;

    public static int iv_tag = 0x7f0903c9;

    public static int iv_top_img = 0x7f0903cd;

    public static int iv_user_avatar = 0x7f0903ce;

    public static int layout_ad_banner = 0x7f0906ba;

    public static int layout_bottom = 0x7f0906bd;

    public static int layout_button = 0x7f0906bf;

    public static int layout_content = 0x7f0906c0;

    public static int layout_edit_problem = 0x7f0906c5;

    public static int layout_fast_play = 0x7f0906c6;

    public static int layout_image_title = 0x7f0906ca;

    public static int layout_input_redemption_code = 0x7f0906cb;

    public static int layout_problem_info = 0x7f0906d3;

    public static int layout_search = 0x7f0906d5;

    public static int layout_time_and_type = 0x7f0906d7;

    public static int ll_my_assets = 0x7f0906f3;

    public static int ll_new_play = 0x7f0906f4;

    public static int ll_top = 0x7f0906f9;

    public static int nav_view = 0x7f090868;

    public static int navi_home = 0x7f090869;

    public static int navi_mall = 0x7f09086a;

    public static int navi_mine = 0x7f09086b;

    public static int password_input = 0x7f0908ab;

    public static int personalized_switch = 0x7f0908b2;

    public static int receive_problem_feedback = 0x7f0908c6;

    /**
     * recyclerView (0x7f0908c9) and recycler_view (0x7f0908ca) differ only in spelling but are
     * distinct ids. If a lookup uses the spelling the layout does not declare, it finds no view.
     */
    public static int recyclerView = 0x7f0908c9;

    public static int recycler_view = 0x7f0908ca;

    public static int recycler_view_everyone_playing = 0x7f0908cb;

    public static int recycler_view_left = 0x7f0908cd;

    public static int recycler_view_message = 0x7f0908ce;

    public static int recycler_view_more_service = 0x7f0908cf;

    public static int recycler_view_new_play = 0x7f0908d0;

    public static int recycler_view_problem_image = 0x7f0908d1;

    public static int recycler_view_problem_statement = 0x7f0908d2;

    public static int recycler_view_right = 0x7f0908d3;

    public static int recycler_view_search = 0x7f0908d4;

    public static int result_des = 0x7f0908e0;

    public static int save = 0x7f090915;

    public static int select_game_cancelled = 0x7f090a5a;

    public static int select_game_list = 0x7f090a5b;

    public static int skip_this_version = 0x7f090ac7;

    public static int space = 0x7f090ad8;

    public static int space_1 = 0x7f090ad9;

    public static int space_bottom = 0x7f090ada;

    public static int tab_layout = 0x7f090b00;

    public static int text = 0x7f090b0f;

    public static int text_view = 0x7f090b1e;

    /**
     * title (0x7f090b2a) and tv_title (0x7f090b bb, see below) are separate ids, as are
     * toolbar_title and the plain title.
     */
    public static int title = 0x7f090b2a;

    /**
     * tool_bar (0x7f090b30) and toolbar (0x7f090b32) are distinct ids, so the same spelling rule
     * applies as for recyclerView.
     */
    public static int tool_bar = 0x7f090b30;

    public static int toolbar = 0x7f090b32;

    public static int toolbar_back = 0x7f090b33;

    public static int toolbar_title = 0x7f090b34;

    public static int top_bg = 0x7f090b37;

    public static int tv_app_register_number = 0x7f090b65;

    public static int tv_app_register_number1 = 0x7f090b66;

    public static int tv_app_version = 0x7f090b67;

    public static int tv_appname = 0x7f090b68;

    public static int tv_check_out = 0x7f090b6e;

    public static int tv_content = 0x7f090b72;

    public static int tv_fast_queue_count = 0x7f090b79;

    public static int tv_fast_queue_title = 0x7f090b7a;

    public static int tv_game_account = 0x7f090b81;

    public static int tv_game_desc = 0x7f090b82;

    public static int tv_game_description = 0x7f090b83;

    public static int tv_game_introduction = 0x7f090b84;

    public static int tv_game_name = 0x7f090b88;

    public static int tv_index = 0x7f090b8b;

    public static int tv_login_service_privacy = 0x7f090b8e;

    public static int tv_message = 0x7f090b8f;

    public static int tv_message_description = 0x7f090b90;

    public static int tv_message_title = 0x7f090b91;

    public static int tv_message_type_description = 0x7f090b92;

    public static int tv_message_type_title = 0x7f090b93;

    public static int tv_my_message = 0x7f090b97;

    public static int tv_name = 0x7f090b98;

    public static int tv_notice = 0x7f090b99;

    public static int tv_other_user_reply = 0x7f090b9b;

    public static int tv_qq = 0x7f090ba1;

    public static int tv_qq_group_number = 0x7f090ba2;

    public static int tv_queue_total_num = 0x7f090ba4;

    public static int tv_queue_wait_num = 0x7f090ba5;

    public static int tv_recent_search = 0x7f090ba7;

    public static int tv_remaining_time = 0x7f090ba8;

    public static int tv_search = 0x7f090bab;

    public static int tv_start_time = 0x7f090bb0;

    public static int tv_state = 0x7f090bb1;

    public static int tv_time = 0x7f090bb5;

    public static int tv_title = 0x7f090bbb;

    public static int tv_type = 0x7f090bbc;

    public static int tv_update_info = 0x7f090bbe;

    public static int tv_update_info_progress = 0x7f090bbf;

    public static int tv_user_name_info = 0x7f090bc1;

    public static int tv_user_nickname = 0x7f090bc2;

    public static int tv_user_phone = 0x7f090bc3;

    public static int update_now = 0x7f090bde;

    public static int view_badge = 0x7f090bf2;

    public static int view_content = 0x7f090bf3;

    /**
     * view_page (0x7f090bfe) and view_pager2 (0x7f090bff) are separate ids.
     */
    public static int view_page = 0x7f090bfe;

    public static int view_pager2 = 0x7f090bff;

    public static int view_red_point = 0x7f090c00;

    public static int view_space = 0x7f090c02;

    public static int view_top = 0x7f090c05;

    public static int web_view_container = 0x7f090c13;

    public static int withdrawal_of_application = 0x7f090c3a;

    /**
     * Private constructor: this class only holds ids and is never instantiated.
     */
    private id() {
    }
  }

  /**
   * Layout resource ids for inflation or setContentView. The fields are not final, so they are read
   * at run time and cannot be switch case labels.
   */
  public static final class layout {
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
    private layout() {
    }
  }

  /**
   * Menu resource id; the field is not final, so it is read at run time.
   */
  public static final class menu {
    public static int bottom_nav_menu = 0x7f0e0000;

    private menu() {
    }
  }

  /**
   * Mipmap resource ids. The fields are not final, so callers read them at run time and cannot use
   * them as switch case labels.
   */
  public static final class mipmap {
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
    private mipmap() {
    }
  }

  /**
   * String resource ids. The int is not the text; resolve it with getString or a similar call.
   */
  public static final class string {
    public static int tab_game_mall = 0x7f12033b;

    public static int tab_home = 0x7f12033c;

    public static int tab_mine = 0x7f12033d;

    private string() {
    }
  }

  /**
   * Style and theme ids. The fields are static but not final, so they are not compile-time
   * constants.
   */
  public static final class style {
    public static int CircleStyle = 0x7f130133;

    public static int HomeTabLayout = 0x7f130146;

    public static int SelectGameListDialogStyle = 0x7f130191;

    public static int SelectGameListDialogTheme = 0x7f130192;

    public static int Theme_LePlay = 0x7f1302aa;

    private style() {
    }
  }
}
