package com.lorvirix.leplay.game.detail;

/**
 * Layout ids. The bindings inflate activity_game_detail, dialog_cloud_game_get_off and
 * dialog_cloud_game_reconnect.
 */
public final class R$layout {
    public static int activity_game_detail = 2131492920;
    public static int dialog_cloud_game_get_off = 2131493067;
    public static int dialog_cloud_game_reconnect = 2131493068;
    public static int dialog_game_prompt = 2131493070;
    public static int dialog_insufficient_balance_normal = 2131493071;
    public static int dialog_not_found_account = 2131493073;
    public static int dialog_remote_reconnect = 2131493082;
    public static int item_detail_banner = 2131493154;
    public static int item_tag = 2131493189;

    private R$layout() {
    }
}
