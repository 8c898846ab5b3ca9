package com.lorvirix.play.core.base;

public final class R$styleable {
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

  private R$styleable() {}
}
