package com.lorvirix.leplay.control;

/**
 * Fields are used as resource identifiers that your code can reference to acquire/use the corresponding resource value
 */
public final class R$layout {

    /**
     * No instances; only the static fields are used.
     */
    private R$layout() {}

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
