package com.lorvirix.leplay.login;

/**
 * Layout ids. Each binding class below inflates exactly one of these in its inflate method.
 */
public final class R$layout {
    public static int activity_auto_login = 2131492915;
    public static int activity_bind_phone = 2131492918;
    public static int activity_input_code = 2131492922;
    public static int activity_login = 2131492926;
    public static int dialog_loading = 2131493072;
    public static int layout_alternative_login = 2131493394;

    private R$layout() {
    }
}
