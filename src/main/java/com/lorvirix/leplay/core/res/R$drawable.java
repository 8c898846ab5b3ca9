package com.lorvirix.leplay.core.res;

/**
 * Holds drawable resource ids for Resources.getDrawable, setImageResource or
 * setBackgroundResource. Selector entries resolve to state lists, so the image shown depends on
 * the view's state.
 */
public final class R$drawable {
    /**
     * Not final, so these cannot be switch case labels.
     */
    public static int cursor = 0x7f08018a;
    public static int dialog_loading_bg = 0x7f080192;
    public static int edit_text_cursor = 0x7f08019b;
    public static int img_splash = 0x7f0801e9;
    public static int selector_mouse_click_icon = 0x7f08042c;
    public static int selector_official_handle_icon = 0x7f08042d;
    public static int selector_official_keyboard_icon = 0x7f08042e;
    public static int selector_touch_screen_click_icon = 0x7f080434;
    public static int selector_vibration = 0x7f080435;
    public static int shape_mobileirdc_suspension_bg = 0x7f080440;
    public static int shape_redemption_code_edit_text_bg = 0x7f080443;
    public static int splash_background = 0x7f080486;
    public static int svg_about_us = 0x7f080487;
    public static int svg_work_order_problem_image_add = 0x7f080489;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private R$drawable() {
    }
}
