package com.lorvirix.leplay.core.res;

/**
 * Holds view ids for findViewById. A lookup returns null when the inflated layout has no view with
 * that id.
 */
public final class R$id {
    /**
     * Not final, so these cannot be switch case labels.
     */
    public static int adapter_sample_item_id = 0x7f09005d;
    public static int content = 0x7f09029f;
    public static int dialog_advert_common_click_cancel = 0x7f0902c5;
    public static int dialog_advert_common_click_confirm = 0x7f0902c6;
    public static int dialog_advert_common_click_layout = 0x7f0902c7;
    public static int dialog_advert_common_click_tv = 0x7f0902c8;
    public static int dialog_advert_common_iv = 0x7f0902c9;
    public static int float_close = 0x7f09035e;
    public static int fragment_container = 0x7f090362;
    public static int frame_layout = 0x7f090365;
    public static int image_close = 0x7f09038d;
    public static int image_view = 0x7f09038e;
    public static int web_container = 0x7f090c10;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private R$id() {
    }
}
