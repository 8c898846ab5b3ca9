package com.lorvirix.leplay.control;

/**
 * Fields are used as resource identifiers that your code can reference to acquire/use the corresponding resource value
 */
public final class R$drawable {

    /**
     * No instances; only the static fields are used.
     */
    private R$drawable() {}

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
