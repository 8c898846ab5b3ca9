package com.lorvirix.leplay.keyboard;

public final class R {
  public static final class attr {
    public static int dl_keyboard_code=0x7f0402d2;
    public static int keyIcon=0x7f0403ee;
    public static int tcg_backgroundDimAmount=0x7f0406ab;
    public static int tcg_codes=0x7f0406ac;
    public static int tcg_horizontalGap=0x7f0406ad;
    public static int tcg_iconPreview=0x7f0406ae;
    public static int tcg_isModifier=0x7f0406af;
    public static int tcg_isRepeatable=0x7f0406b0;
    public static int tcg_isSticky=0x7f0406b1;
    public static int tcg_keyBackground=0x7f0406b2;
    public static int tcg_keyEdgeFlags=0x7f0406b3;
    public static int tcg_keyHeight=0x7f0406b4;
    public static int tcg_keyLabel=0x7f0406b5;
    public static int tcg_keyOutputText=0x7f0406b6;
    public static int tcg_keyPreviewHeight=0x7f0406b7;
    public static int tcg_keyPreviewLayout=0x7f0406b8;
    public static int tcg_keyPreviewOffset=0x7f0406b9;
    public static int tcg_keyTextColor=0x7f0406ba;
    public static int tcg_keyTextSize=0x7f0406bb;
    public static int tcg_keyWidth=0x7f0406bc;
    public static int tcg_keyboardMode=0x7f0406bd;
    public static int tcg_keyboardViewStyle=0x7f0406be;
    public static int tcg_labelTextSize=0x7f0406bf;
    public static int tcg_popupCharacters=0x7f0406c0;
    public static int tcg_popupKeyboard=0x7f0406c1;
    public static int tcg_popupLayout=0x7f0406c2;
    public static int tcg_rowEdgeFlags=0x7f0406c3;
    public static int tcg_shadowColor=0x7f0406c4;
    public static int tcg_shadowRadius=0x7f0406c5;
    public static int tcg_verticalCorrection=0x7f0406c6;
    public static int tcg_verticalGap=0x7f0406c7;

    private attr() {}
  }
  public static final class color {
    public static int black=0x7f06004f;
    public static int color_10_black=0x7f06006e;
    public static int color_14_black=0x7f060073;
    public static int color_16_black=0x7f060075;
    public static int color_17_black=0x7f060077;
    public static int color_20_black=0x7f06007b;
    public static int color_30_black=0x7f060082;
    public static int color_36_black=0x7f060087;
    public static int color_50_black=0x7f060092;
    public static int color_55_black=0x7f060094;
    public static int color_5_black=0x7f060096;
    public static int color_60_black=0x7f060099;
    public static int color_70_black=0x7f0600a1;
    public static int color_75_black=0x7f0600a4;
    public static int color_80_black=0x7f0600a6;
    public static int color_8_black=0x7f0600aa;
    public static int dl_key_function_normal = 0x7f06010c;
    public static int dl_key_function_stroke = 0x7f06010d;

    public static int dl_key_normal = 0x7f06010e;
    public static int dl_key_press = 0x7f06010f;
    public static int dl_key_preview_text_color = 0x7f060110;
    public static int dl_keyboard_bg = 0x7f060111;

    public static int white=0x7f060532;

    private color() {}
  }
  public static final class drawable {
    public static int black_back=0x7f080177;
    public static int dl_bg_key_preview=0x7f080195;
    public static int dl_key_bg=0x7f080196;
    public static int dl_key_bg_cancel=0x7f080197;
    public static int dl_key_bg_function=0x7f080198;
    public static int dl_key_win=0x7f080199;
    public static int dl_press_key_delete=0x7f08019a;
    public static int ic_launcher_background=0x7f0801d9;
    public static int ic_launcher_foreground=0x7f0801da;
    public static int rock_wasd_press = 0x7f08039b;
    public static int tcg_button_rename_close = 0x7f08048d;
    public static int tcg_dpad_inner_normal = 0x7f08048e;
    public static int tcg_dpad_inner_pressed = 0x7f08048f;
    public static int tcg_dpad_inner_xbox_normal = 0x7f080490;
    public static int tcg_dpad_inner_xbox_pressed = 0x7f080491;
    public static int tcg_dpad_outer_updown = 0x7f080492;
    public static int tcg_dpad_outer_wdsa = 0x7f080493;
    public static int tcg_dpad_outer_xbox = 0x7f080494;
    public static int tcg_edit_process_btn = 0x7f080495;
    public static int tcg_edit_rename = 0x7f080496;
    public static int tcg_edit_return = 0x7f080497;
    public static int tcg_gamepad_select_normal = 0x7f080498;
    public static int tcg_gamepad_select_pressed = 0x7f080499;
    public static int tcg_gamepad_start_normal = 0x7f08049a;
    public static int tcg_gamepad_start_pressed = 0x7f08049b;
    public static int tcg_kb_en_backspace_hover = 0x7f08049c;
    public static int tcg_kb_en_backspace_normal = 0x7f08049d;
    public static int tcg_kb_en_backspace_selector = 0x7f08049e;
    public static int tcg_kb_game_selector = 0x7f08049f;
    public static int tcg_kb_hover = 0x7f0804a0;
    public static int tcg_kb_icon_backspace = 0x7f0804a1;
    public static int tcg_kb_icon_game_hover = 0x7f0804a2;
    public static int tcg_kb_icon_game_normal = 0x7f0804a3;
    public static int tcg_kb_icon_left = 0x7f0804a4;
    public static int tcg_kb_icon_left_hover = 0x7f0804a5;
    public static int tcg_kb_icon_right = 0x7f0804a6;
    public static int tcg_kb_icon_right_hover = 0x7f0804a7;
    public static int tcg_kb_left_selector = 0x7f0804a8;
    public static int tcg_kb_middlekey_hover = 0x7f0804a9;
    public static int tcg_kb_middlekey_normal = 0x7f0804aa;
    public static int tcg_kb_middlekey_selector = 0x7f0804ab;
    public static int tcg_kb_normal = 0x7f0804ac;
    public static int tcg_kb_right_selector = 0x7f0804ad;
    public static int tcg_kb_selector = 0x7f0804ae;
    public static int tcg_kb_space_hover = 0x7f0804af;
    public static int tcg_kb_space_normal = 0x7f0804b0;
    public static int tcg_kb_space_selector = 0x7f0804b1;
    public static int tcg_kb_symbol_backspace_hover = 0x7f0804b2;
    public static int tcg_kb_symbol_backspace_normal = 0x7f0804b3;
    public static int tcg_kb_symbol_backspace_selector = 0x7f0804b4;
    public static int tcg_mouse_down_normal = 0x7f0804b5;
    public static int tcg_mouse_down_pressed = 0x7f0804b6;
    public static int tcg_mouse_left_normal = 0x7f0804b7;
    public static int tcg_mouse_left_pressed = 0x7f0804b8;
    public static int tcg_mouse_middle_normal = 0x7f0804b9;
    public static int tcg_mouse_middle_pressed = 0x7f0804ba;
    public static int tcg_mouse_right_normal = 0x7f0804bb;
    public static int tcg_mouse_right_pressed = 0x7f0804bc;
    public static int tcg_mouse_up_normal = 0x7f0804bd;
    public static int tcg_mouse_up_pressed = 0x7f0804be;
    public static int tcg_normal_btn_normal = 0x7f0804bf;
    public static int tcg_normal_btn_pressed = 0x7f0804c0;
    public static int tcg_ps4_a_normal = 0x7f0804c1;
    public static int tcg_ps4_a_pressed = 0x7f0804c2;
    public static int tcg_ps4_b_normal = 0x7f0804c3;
    public static int tcg_ps4_b_pressed = 0x7f0804c4;
    public static int tcg_ps4_x_normal = 0x7f0804c5;
    public static int tcg_ps4_x_pressed = 0x7f0804c6;
    public static int tcg_ps4_y_normal = 0x7f0804c7;
    public static int tcg_ps4_y_pressed = 0x7f0804c8;
    public static int tcg_select_xbox_bgview = 0x7f0804c9;
    public static int tcg_stick_left_normal = 0x7f0804ca;
    public static int tcg_stick_left_pressed = 0x7f0804cb;
    public static int tcg_stick_outer_xbox = 0x7f0804cc;
    public static int tcg_stick_right_normal = 0x7f0804cd;
    public static int tcg_stick_right_pressed = 0x7f0804ce;

    private drawable() {}
  }
  public static final class id {
    public static int fl_key_root_container = 0x7f090349;
    public static int kb_alt_l=0x7f0903e2;
    public static int kb_alt_r=0x7f0903e3;
    public static int kb_ctrl_l=0x7f0903e4;
    public static int kb_ctrl_r=0x7f0903e5;
    public static int kb_shift=0x7f0903e6;
    public static int kb_symbol=0x7f0903e7;
    public static int kb_symbol_2_next=0x7f0903e8;
    public static int kb_symbol_2_previous=0x7f0903e9;
    public static int kb_symbol_2_return=0x7f0903ea;
    public static int kb_symbol_next=0x7f0903eb;
    public static int kb_symbol_previous=0x7f0903ec;
    public static int kb_symbol_return=0x7f0903ed;
    public static int kb_win=0x7f0903ee;
    public static int kb_win_2_next=0x7f0903ef;
    public static int kb_win_2_previous=0x7f0903f0;
    public static int kb_win_2_return=0x7f0903f1;
    public static int kb_win_next=0x7f0903f2;
    public static int kb_win_previous=0x7f0903f3;
    public static int kb_win_return=0x7f0903f4;
    public static int keyboard=0x7f0903f6;
    public static int ll_keyboard_base=0x7f0906ed;
    public static int ll_keyboard_symbol=0x7f0906ee;
    public static int ll_keyboard_symbol_2=0x7f0906ef;
    public static int ll_keyboard_win=0x7f0906f0;
    public static int ll_keyboard_win_2=0x7f0906f1;
    public static int tv_preview=0x7f090b9e;
    public static int view_hide_keyboard=0x7f090bf4;

    private id() {}
  }
  public static final class integer {
    public static int key_at=0x7f0a0009;
    public static int key_capital=0x7f0a000a;
    public static int key_confirm=0x7f0a000b;
    public static int key_delete=0x7f0a000c;
    public static int key_input=0x7f0a000d;
    public static int key_language=0x7f0a000e;
    public static int key_line_feed=0x7f0a000f;
    public static int key_page_down=0x7f0a0010;
    public static int key_point=0x7f0a0011;
    public static int key_point_com=0x7f0a0012;
    public static int key_spacing=0x7f0a0013;
    public static int key_symbol=0x7f0a0014;
    public static int key_symbol_1=0x7f0a0015;
    public static int key_symbol_10=0x7f0a0016;
    public static int key_symbol_1018=0x7f0a0017;
    public static int key_symbol_11=0x7f0a0018;
    public static int key_symbol_12=0x7f0a0019;
    public static int key_symbol_13=0x7f0a001a;
    public static int key_symbol_14=0x7f0a001b;
    public static int key_symbol_15=0x7f0a001c;
    public static int key_symbol_16=0x7f0a001d;
    public static int key_symbol_17=0x7f0a001e;
    public static int key_symbol_18=0x7f0a001f;
    public static int key_symbol_19=0x7f0a0020;
    public static int key_symbol_2=0x7f0a0021;
    public static int key_symbol_20=0x7f0a0022;
    public static int key_symbol_2034=0x7f0a0023;
    public static int key_symbol_2035=0x7f0a0024;
    public static int key_symbol_2036=0x7f0a0025;
    public static int key_symbol_2037=0x7f0a0026;
    public static int key_symbol_21=0x7f0a0027;
    public static int key_symbol_22=0x7f0a0028;
    public static int key_symbol_23=0x7f0a0029;
    public static int key_symbol_24=0x7f0a002a;
    public static int key_symbol_25=0x7f0a002b;
    public static int key_symbol_26=0x7f0a002c;
    public static int key_symbol_27=0x7f0a002d;
    public static int key_symbol_28=0x7f0a002e;
    public static int key_symbol_29=0x7f0a002f;
    public static int key_symbol_3=0x7f0a0030;
    public static int key_symbol_30=0x7f0a0031;
    public static int key_symbol_3001=0x7f0a0032;
    public static int key_symbol_3002=0x7f0a0033;
    public static int key_symbol_3003=0x7f0a0034;
    public static int key_symbol_3004=0x7f0a0035;
    public static int key_symbol_3005=0x7f0a0036;
    public static int key_symbol_3006=0x7f0a0037;
    public static int key_symbol_3007=0x7f0a0038;
    public static int key_symbol_3009=0x7f0a0039;
    public static int key_symbol_3010=0x7f0a003a;
    public static int key_symbol_3011=0x7f0a003b;
    public static int key_symbol_3012=0x7f0a003c;
    public static int key_symbol_3013=0x7f0a003d;
    public static int key_symbol_3014=0x7f0a003e;
    public static int key_symbol_3015=0x7f0a003f;
    public static int key_symbol_3016=0x7f0a0040;
    public static int key_symbol_3017=0x7f0a0041;
    public static int key_symbol_3018=0x7f0a0042;
    public static int key_symbol_31=0x7f0a0043;
    public static int key_symbol_32=0x7f0a0044;
    public static int key_symbol_33=0x7f0a0045;
    public static int key_symbol_4=0x7f0a0046;
    public static int key_symbol_5=0x7f0a0047;
    public static int key_symbol_6=0x7f0a0048;
    public static int key_symbol_7=0x7f0a0049;
    public static int key_symbol_8=0x7f0a004a;
    public static int key_symbol_9=0x7f0a004b;
    public static int key_symbol_F1=0x7f0a004c;
    public static int key_symbol_F10=0x7f0a004d;
    public static int key_symbol_F11=0x7f0a004e;
    public static int key_symbol_F12=0x7f0a004f;
    public static int key_symbol_F2=0x7f0a0050;
    public static int key_symbol_F3=0x7f0a0051;
    public static int key_symbol_F4=0x7f0a0052;
    public static int key_symbol_F5=0x7f0a0053;
    public static int key_symbol_F6=0x7f0a0054;
    public static int key_symbol_F7=0x7f0a0055;
    public static int key_symbol_F8=0x7f0a0056;
    public static int key_symbol_F9=0x7f0a0057;
    public static int key_symbol_language=0x7f0a0058;
    public static int key_symbol_return=0x7f0a0059;
    public static int key_symbol_tab=0x7f0a005a;
    public static int key_unknow=0x7f0a005b;
    public static int key_upturning=0x7f0a005c;
    public static int key_win=0x7f0a005d;
    public static int key_win_back=0x7f0a005e;
    public static int key_www_point=0x7f0a005f;

    private integer() {}
  }
  public static final class layout {
    public static int dl_include_keyboard_base=0x7f0c00df;
    public static int dl_include_keyboard_symbol=0x7f0c00e0;
    public static int dl_include_keyboard_symbol_2=0x7f0c00e1;
    public static int dl_include_keyboard_win=0x7f0c00e2;
    public static int dl_include_keyboard_win_2=0x7f0c00e3;
    public static int dl_view_text_keyboard=0x7f0c00e4;
    public static int keyboard=0x7f0c014e;

    private layout() {}
  }
  public static final class mipmap {
    public static int dl_ic_delete=0x7f0f0020;
    public static int dl_ic_win=0x7f0f0021;

    private mipmap() {}
  }
  public static final class string {
    public static int app_name = 0x7f12008d;

    public static int char123 = 0x7f1200c2;
    public static int char_123 = 0x7f1200c3;
    public static int char_124 = 0x7f1200c4;
    public static int char_125 = 0x7f1200c5;
    public static int char_126 = 0x7f1200c6;
    public static int char_300 = 0x7f1200c7;
    public static int char_33 = 0x7f1200c8;
    public static int char_34 = 0x7f1200c9;
    public static int char_35 = 0x7f1200ca;
    public static int char_36 = 0x7f1200cb;
    public static int char_37 = 0x7f1200cc;
    public static int char_38 = 0x7f1200cd;
    public static int char_39 = 0x7f1200ce;
    public static int char_40 = 0x7f1200cf;
    public static int char_41 = 0x7f1200d0;
    public static int char_42 = 0x7f1200d1;
    public static int char_43 = 0x7f1200d2;
    public static int char_44 = 0x7f1200d3;
    public static int char_45 = 0x7f1200d4;
    public static int char_46 = 0x7f1200d5;
    public static int char_47 = 0x7f1200d6;
    public static int char_58 = 0x7f1200d7;
    public static int char_59 = 0x7f1200d8;
    public static int char_60 = 0x7f1200d9;
    public static int char_61 = 0x7f1200da;
    public static int char_62 = 0x7f1200db;
    public static int char_63 = 0x7f1200dc;
    public static int char_64 = 0x7f1200dd;
    public static int char_91 = 0x7f1200de;
    public static int char_92 = 0x7f1200df;
    public static int char_93 = 0x7f1200e0;
    public static int char_94 = 0x7f1200e1;
    public static int char_95 = 0x7f1200e2;
    public static int char_96 = 0x7f1200e3;
    public static int char_abc = 0x7f1200e4;
    public static int char_bigPoint = 0x7f1200e5;
    public static int char_pound = 0x7f1200e6;
    public static int char_renmingbi = 0x7f1200e7;

    public static int dl_key_capital = 0x7f1200fd;
    public static int dl_key_confirm = 0x7f1200fe;
    public static int dl_key_language = 0x7f1200ff;
    public static int dl_key_line_feed = 0x7f120100;
    public static int dl_key_lower_case = 0x7f120101;
    public static int dl_key_page_down = 0x7f120102;
    public static int dl_key_return = 0x7f120103;
    public static int dl_key_spacing = 0x7f120104;
    public static int dl_key_upturning = 0x7f120105;

    public static int keyboardview_keycode_alt = 0x7f12015a;
    public static int keyboardview_keycode_cancel = 0x7f12015b;
    public static int keyboardview_keycode_delete = 0x7f12015c;
    public static int keyboardview_keycode_done = 0x7f12015d;
    public static int keyboardview_keycode_enter = 0x7f12015e;
    public static int keyboardview_keycode_mode_change = 0x7f12015f;
    public static int keyboardview_keycode_shift = 0x7f120160;

    public static int strsign1 = 0x7f120337;
    public static int strsign2 = 0x7f120338;

    private string() {}
  }
  public static final class style {
    public static int Base_Theme_KeyBoard=0x7f13005b;
    public static int KBBase=0x7f130148;
    public static int LLKeyboardBaseRowContainer=0x7f130149;
    public static int Theme_KeyBoard=0x7f1302a9;

    private style() {}
  }
  public static final class styleable {
    public static int[] DLKeyboard={
      0x7f0402d2
    };
    public static int DLKeyboard_dl_keyboard_code=0;
    public static int[] KeyboardViewInternal={
      0x7f0406b2, 0x7f0406b7, 0x7f0406b8, 0x7f0406b9,
      0x7f0406ba, 0x7f0406bb, 0x7f0406be, 0x7f0406bf,
      0x7f0406c2, 0x7f0406c4, 0x7f0406c5, 0x7f0406c6
    };
    public static int KeyboardViewInternal_tcg_keyBackground=0;
    public static int KeyboardViewInternal_tcg_keyPreviewHeight=1;
    public static int KeyboardViewInternal_tcg_keyPreviewLayout=2;
    public static int KeyboardViewInternal_tcg_keyPreviewOffset=3;
    public static int KeyboardViewInternal_tcg_keyTextColor=4;
    public static int KeyboardViewInternal_tcg_keyTextSize=5;
    public static int KeyboardViewInternal_tcg_keyboardViewStyle=6;
    public static int KeyboardViewInternal_tcg_labelTextSize=7;
    public static int KeyboardViewInternal_tcg_popupLayout=8;
    public static int KeyboardViewInternal_tcg_shadowColor=9;
    public static int KeyboardViewInternal_tcg_shadowRadius=10;
    public static int KeyboardViewInternal_tcg_verticalCorrection=11;
    public static int[] TcgKeyboard={
      0x7f0406ad, 0x7f0406b4, 0x7f0406bc, 0x7f0406c7
    };
    public static int[] TcgTheme={
      0x7f0406ab
    };
    public static int TcgKeyboard_tcg_horizontalGap=0;
    public static int TcgKeyboard_tcg_keyHeight=1;
    public static int TcgKeyboard_tcg_keyWidth=2;
    public static int TcgKeyboard_tcg_verticalGap=3;
    public static int TcgTheme_tcg_backgroundDimAmount=0;
    public static int[] Tcg_Keyboard_Key={
      0x7f0403ee, 0x7f0406ac, 0x7f0406ae, 0x7f0406af,
      0x7f0406b0, 0x7f0406b1, 0x7f0406b3, 0x7f0406b5,
      0x7f0406b6, 0x7f0406bd, 0x7f0406c0, 0x7f0406c1
    };
    public static int[] Tcg_Keyboard_Row={
      0x7f0406bd, 0x7f0406c3
    };
    public static int Tcg_Keyboard_Key_keyIcon=0;
    public static int Tcg_Keyboard_Key_tcg_codes=1;
    public static int Tcg_Keyboard_Key_tcg_iconPreview=2;
    public static int Tcg_Keyboard_Key_tcg_isModifier=3;
    public static int Tcg_Keyboard_Key_tcg_isRepeatable=4;
    public static int Tcg_Keyboard_Key_tcg_isSticky=5;
    public static int Tcg_Keyboard_Key_tcg_keyEdgeFlags=6;
    public static int Tcg_Keyboard_Key_tcg_keyLabel=7;
    public static int Tcg_Keyboard_Key_tcg_keyOutputText=8;
    public static int Tcg_Keyboard_Key_tcg_keyboardMode=9;
    public static int Tcg_Keyboard_Key_tcg_popupCharacters=10;
    public static int Tcg_Keyboard_Key_tcg_popupKeyboard=11;
    public static int Tcg_Keyboard_Row_tcg_keyboardMode=0;
    public static int Tcg_Keyboard_Row_tcg_rowEdgeFlags=1;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150005;
    public static int data_extraction_rules = 0x7f150009;
    public static int keyboard_en = 0x7f15000d;
    public static int keyboard_en_cap = 0x7f15000e;
    public static int keyboard_symbol = 0x7f15000f;

    private xml() {}
  }

}
