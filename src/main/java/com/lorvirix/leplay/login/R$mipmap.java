package com.lorvirix.leplay.login;

/**
 * Mipmap image ids. The private constructor keeps this a holder of static fields only.
 */
public final class R$mipmap {
    public static int ic_agreement_default = 2131689515;
    public static int ic_agreement_select = 2131689516;
    public static int ic_psw_invisible = 2131689520;
    public static int ic_psw_visible = 2131689521;
    public static int ic_qq = 2131689522;
    public static int ic_wechat = 2131689523;
    public static int img_login_back = 2131689560;
    public static int mine_ic_qq_login = 2131689607;
    public static int mine_ic_wx_login = 2131689608;

    private R$mipmap() {
    }
}
