package com.lorvirix.leplay.game.detail;

/**
 * Image ids. None of the binding classes shown here reads them.
 */
public final class R$mipmap {
    public static int img_cloud_game_reconnect_dialog_close = 2131689540;
    public static int img_dialog_insufficient_balance = 2131689544;
    public static int img_dialog_insufficient_balance_bg = 2131689545;
    public static int img_dialog_queue_cancel = 2131689547;
    public static int img_game_detail_around = 2131689552;
    public static int img_game_detail_back = 2131689553;
    public static int img_game_detail_mall = 2131689554;

    private R$mipmap() {
    }
}
