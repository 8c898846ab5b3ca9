package com.lorvirix.leplay.core.res;

/**
 * Holds mipmap resource ids. Resolve them with getDrawable or setImageResource; the value is an
 * id, not a bitmap.
 */
public final class R$mipmap {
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
    private R$mipmap() {
    }
}
