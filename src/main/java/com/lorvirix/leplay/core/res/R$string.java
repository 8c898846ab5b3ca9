package com.lorvirix.leplay.core.res;

/**
 * Holds string resource ids. Resolve them with getString or setText(int). Concatenating a field
 * into a String inserts the id number, not the text.
 */
public final class R$string {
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
    private R$string() {
    }
}
