package com.lorvirix.leplay.game.detail;

/**
 * View ids used by the bind() methods. If a layout no longer has a view with one of the ids a
 * binding requires, that binding's bind() throws.
 */
public final class R$id {
    public static int back = 2131296640;
    public static int banner_view_pager = 2131296643;
    public static int btn_back = 2131296805;
    public static int btn_back_reconnect = 2131296806;
    public static int btn_cancel = 2131296808;
    public static int btn_cancel_connect = 2131296809;
    public static int btn_disconnect_cloud_game = 2131296812;
    public static int btn_fast_play = 2131296815;
    public static int btn_logout = 2131296820;
    public static int btn_mall = 2131296821;
    public static int btn_reconnect = 2131296824;
    public static int btn_reconnect_cloud_game = 2131296825;
    public static int btn_sure = 2131296831;
    public static int btn_switch = 2131296832;
    public static int btn_to_pay = 2131296833;
    public static int check_box = 2131296878;
    public static int container = 2131296926;
    public static int image_view = 2131297166;
    public static int iv_dialog_close = 2131297202;
    /**
     * iv_dialog_img, iv_dialog_message and space are used by both cloud-game dialogs. Each bind()
     * searches only its own root, so the shared ids do not clash.
     */
    public static int iv_dialog_img = 2131297203;
    public static int iv_dialog_message = 2131297204;
    public static int iv_game_icon = 2131297209;
    public static int iv_top = 2131297226;
    public static int iv_top_bottom_space = 2131297228;
    public static int layout_bottom_control = 2131297982;
    public static int recycler_view_tags = 2131298517;
    public static int space = 2131299032;
    public static int space_top = 2131299037;
    public static int tool_bar_layout = 2131299121;
    public static int tv_bounce = 2131299179;
    public static int tv_dialog_msg = 2131299190;
    public static int tv_dialog_title = 2131299191;
    public static int tv_game_introduction1 = 2131299205;
    public static int tv_game_introduction2 = 2131299206;
    public static int tv_game_introduction2_title = 2131299207;
    public static int tv_game_name = 2131299208;
    public static int tv_game_pic_title = 2131299209;
    public static int tv_positive_btn = 2131299229;
    public static int tv_tag = 2131299251;
    public static int tv_title = 2131299259;

    private R$id() {
    }
}
