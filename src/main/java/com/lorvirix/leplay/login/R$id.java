package com.lorvirix.leplay.login;

/**
 * View ids read by the binding classes' bind methods. Several layouts share ids such as top_bg,
 * iv_back and tv_title, so renaming one affects every binding that looks it up.
 */
public final class R$id {
    public static int btn_bind = 2131296807;
    public static int btn_get_code = 2131296817;
    public static int cb_agreement = 2131296864;
    public static int check_box = 2131296878;
    public static int cl_login_agreement = 2131296886;
    public static int et_phone = 2131297045;
    public static int iv_back = 2131297193;
    public static int ll_login = 2131298034;
    public static int ll_other_way = 2131298037;
    public static int logo = 2131298053;
    public static int space_title = 2131299036;
    public static int tool_bar_layout = 2131299121;
    public static int top_bg = 2131299127;
    public static int tv_code_time = 2131299184;
    public static int tv_message = 2131299215;
    public static int tv_other_phone = 2131299226;
    public static int tv_progress = 2131299231;
    public static int tv_qq_login = 2131299235;
    public static int tv_title = 2131299259;
    public static int tv_wx_login = 2131299270;
    public static int verification_code_input = 2131299306;

    private R$id() {
    }
}
