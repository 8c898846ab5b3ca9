package com.lorvirix.play.core.base;

public final class R {
  public static final class attr {
    /**
     * Same id as R$styleable.NoPaddingTextView's only entry; change both together.
     */
    public static int textSize = 2130970392;

    /**
     * The vcv_et_ ids run consecutively, 2130970500 to 2130970508 (0x7f040784 to 0x7f04078c).
     */
    public static int vcv_et_bg = 2130970500;

    public static int vcv_et_cursor = 2130970501;

    public static int vcv_et_cursor_visible = 2130970502;

    public static int vcv_et_inputType = 2130970503;

    public static int vcv_et_number = 2130970504;

    public static int vcv_et_spacing = 2130970505;

    public static int vcv_et_text_color = 2130970506;

    public static int vcv_et_text_size = 2130970507;

    public static int vcv_et_width = 2130970508;

    private attr() {}
  }

  /**
   * Drawable ids must match the compiled resource table used at runtime.
   */
  public static final class drawable {
    public static int et_cursor = 2131231133;

    public static int et_login_code = 2131231134;

    private drawable() {}
  }

  /**
   * Id resources; each value must match the compiled resource table at runtime.
   */
  public static final class id {
    public static int number = 2131298435;

    public static int numberPassword = 2131298436;

    public static int tag_view_binding = 2131299085;

    public static int text = 2131299087;

    public static int textPassword = 2131299090;

    private id() {}
  }

  public static final class styleable {
    /**
     * The single entry is R$attr.textSize's id, so NoPaddingTextView_textSize is index 0.
     */
    public static int[] NoPaddingTextView = new int[] { 2130970392 };

    public static int NoPaddingTextView_textSize = 0;

    /**
     * Order matters: each VerificationCodeView_ index below points into this array. For example,
     * index 5 is vcv_et_spacing (0x7f040789).
     */
    public static int[] VerificationCodeView = new int[] {
  
  0x7f040784 /* com.lorvirix.play.core.base.R$attr.vcv_et_bg */, 
  0x7f040785 /* com.lorvirix.play.core.base.R$attr.vcv_et_cursor */, 
  0x7f040786 /* com.lorvirix.play.core.base.R$attr.vcv_et_cursor_visible */, 
  0x7f040787 /* com.lorvirix.play.core.base.R$attr.vcv_et_inputType */, 
  0x7f040788 /* com.lorvirix.play.core.base.R$attr.vcv_et_number */, 
  0x7f040789 /* com.lorvirix.play.core.base.R$attr.vcv_et_spacing */, 
  0x7f04078a /* com.lorvirix.play.core.base.R$attr.vcv_et_text_color */, 
  0x7f04078b /* com.lorvirix.play.core.base.R$attr.vcv_et_text_size */, 
  0x7f04078c /* com.lorvirix.play.core.base.R$attr.vcv_et_width */ };

    /**
     * Indices 0 to 8 follow the array order above; reordering either one breaks index lookups.
     */
    public static int VerificationCodeView_vcv_et_bg = 0;

    public static int VerificationCodeView_vcv_et_cursor = 1;

    public static int VerificationCodeView_vcv_et_cursor_visible = 2;

    public static int VerificationCodeView_vcv_et_inputType = 3;

    public static int VerificationCodeView_vcv_et_number = 4;

    public static int VerificationCodeView_vcv_et_spacing = 5;

    public static int VerificationCodeView_vcv_et_text_color = 6;

    public static int VerificationCodeView_vcv_et_text_size = 7;

    public static int VerificationCodeView_vcv_et_width = 8;

    private styleable() {}
  }

  public static final class xml {
    /**
     * The file_paths XML id, 2132082699, must match the compiled resource table.
     */
    public static int file_paths = 2132082699;

    private xml() {}
  }
}
