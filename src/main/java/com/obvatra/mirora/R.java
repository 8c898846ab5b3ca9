package com.obvatra.mirora;

public final class R {
  /**
   * Color resource IDs. The fields are not final, so callers read them at runtime instead of
   * inlining them.
   */
  public static final class color {
      public static int black = 0x7f06004f;
      public static int colorAccent = 0x7f060066;
      public static int colorPrimary = 0x7f060067;
      public static int colorPrimaryDark = 0x7f060068;
      public static int color_0d = 0x7f06006c;
      public static int color_87 = 0x7f0600a8;
      public static int color_f7f8fa = 0x7f0600bd;
      public static int purple_200 = 0x7f0604db;
      public static int purple_500 = 0x7f0604dc;
      public static int purple_700 = 0x7f0604dd;
      public static int teal_200 = 0x7f060514;
      public static int teal_700 = 0x7f060515;
      public static int white = 0x7f060532;
    
      /**
       * Not instantiable.
       */
      private color() {}
  }

  /**
   * Drawable resource IDs. They are non-final, so their values are never inlined.
   */
  public static final class drawable {
      public static int ic_launcher_background = 0x7f0801d9;
      public static int ic_launcher_foreground = 0x7f0801da;
    
      private drawable() {}
  }

  /**
   * View ID resource. It is non-final, so its value is not inlined.
   */
  public static final class id {
      public static int adapter_sample_item_id = 0x7f09005d;
    
      private id() {}
  }

  /**
   * Layout resource ID. It is non-final, so its value is not inlined.
   */
  public static final class layout {
      public static int activity_splash = 0x7f0c0045;
    
      private layout() {}
  }

  /**
   * Mipmap resource IDs. They are non-final, so their values are not inlined.
   */
  public static final class mipmap {
      public static int ic_launcher = 0x7f0f002d;
      public static int ic_launcher_round = 0x7f0f002e;
    
      private mipmap() {}
  }

  /**
   * Raw resource ID. It is non-final, so its value is not inlined.
   */
  public static final class raw {
      public static int keep = 0x7f110002;
    
      private raw() {}
  }

  /**
   * String resource ID. It is non-final, so its value is not inlined.
   */
  public static final class string {
      public static int app_name = 0x7f12008d;
    
      private string() {}
  }

  /**
   * Style resource IDs. They are non-final, so their values are not inlined.
   */
  public static final class style {
      public static int AppTheme = 0x7f13000d;
      public static int SplashTheme = 0x7f1301ef;

      private style() {}
  }

  /**
   * XML resource IDs. They are non-final, so their values are not inlined into callers.
   */
  public static final class xml {
      public static int backup_rules = 0x7f150005;
      public static int data_extraction_rules = 0x7f150009;
      public static int network_security_config = 0x7f150016;
    
      private xml() {}
  }
}
