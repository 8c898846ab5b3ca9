package com.lorvirix.leplay.login;

public final class R {
  /**
   * Color resource ids for this module. The fields are not final, so they cannot be used as switch
   * case labels; compare them in if chains instead.
   */
  public static final class color {
      public static int black = 2131099727;
      public static int color_45d7ad = 2131099789;
      public static int color_fff2b1 = 2131099846;
      public static int color_gray_bfc2c5 = 2131099847;
      public static int driver = 2131099923;
      public static int gradientPrimaryEnd = 2131099937;
      public static int gradientPrimaryStart = 2131099938;
      public static int gradientSecondaryEnd = 2131099939;
      public static int gradientSecondaryStart = 2131099940;
      public static int primaryBtnTxtColor = 2131100881;
      public static int red = 2131100895;
      public static int white = 2131100978;
      public static int yello = 2131100982;

      private color() {
      }
  }

  /**
   * Drawable resource ids, used only through resource lookups at runtime.
   */
  public static final class drawable {
      public static int bg_login = 2131231093;
      public static int bg_trans = 2131231094;
      public static int checkbox_bg_default = 2131231113;
      public static int loading_bg_shape = 2131231468;

      private drawable() {
      }
  }

  /**
   * View ids read by the binding classes' bind methods. Several layouts share ids such as top_bg,
   * iv_back and tv_title, so renaming one affects every binding that looks it up.
   */
  public static final class id {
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

      private id() {
      }
  }

  /**
   * Layout ids. Each binding class below inflates exactly one of these in its inflate method.
   */
  public static final class layout {
      public static int activity_auto_login = 2131492915;
      public static int activity_bind_phone = 2131492918;
      public static int activity_input_code = 2131492922;
      public static int activity_login = 2131492926;
      public static int dialog_loading = 2131493072;
      public static int layout_alternative_login = 2131493394;

      private layout() {
      }
  }

  /**
   * Mipmap image ids. The private constructor keeps this a holder of static fields only.
   */
  public static final class mipmap {
      public static int ic_agreement_default = 2131689515;
      public static int ic_agreement_select = 2131689516;
      public static int ic_psw_invisible = 2131689520;
      public static int ic_psw_visible = 2131689521;
      public static int ic_qq = 2131689522;
      public static int ic_wechat = 2131689523;
      public static int img_login_back = 2131689560;
      public static int mine_ic_qq_login = 2131689607;
      public static int mine_ic_wx_login = 2131689608;

      private mipmap() {
      }
  }

  /**
   * Style ids. Like the other holders, this class is never instantiated.
   */
  public static final class style {
      public static int Driver = 2131951933;
      public static int Theme_ActivityDialogStyle = 2131952268;

      private style() {
      }
  }
}
