package com.lorvirix.leplay.core.res;

/**
 * Holds layout resource ids for LayoutInflater.inflate or setContentView.
 */
public final class R$layout {
    public static int dialog_advert_common = 0x7f0c00c8;
    public static int dialog_frame_layout = 0x7f0c00cd;
    public static int dialog_loading = 0x7f0c00d0;
    public static int dialog_pay_web_bottom = 0x7f0c00d4;
    public static int fragment_web = 0x7f0c011b;
    public static int view_floating_toast = 0x7f0c0334;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private R$layout() {
    }
}
