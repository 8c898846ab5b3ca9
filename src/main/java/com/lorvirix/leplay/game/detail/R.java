package com.lorvirix.leplay.game.detail;

public final class R {
  /**
   * Attribute ids. The ReadMoreTextView styleable array lists these same three values in the same
   * order.
   */
  public static final class attr {
      public static int readMoreColor = 2130970113;
      public static int readMoreMaxLine = 2130970114;
      public static int readMoreText = 2130970115;

      private attr() {
      }
  }

  /**
   * Holds one colour id. The private constructor blocks instantiation.
   */
  public static final class color {
      public static int read_more = 2131100894;

      private color() {
      }
  }

  /**
   * Holds one drawable id. The private constructor blocks instantiation.
   */
  public static final class drawable {
      public static int shape_vip_upgrade = 2131231822;

      private drawable() {
      }
  }

  /**
   * View ids used by the bind() methods. If a layout no longer has a view with one of the ids a
   * binding requires, that binding's bind() throws.
   */
  public static final class id {
      public static int back = 2131296640;
      public static int banner_view_pager = 2131296643;
      public static int btn_back = 2131296805;
      public static int btn_back_reconnect = 2131296806;
      public static int btn_cancel = 2131296808;
      public static int btn_cancel_connect = 2131296809;
      public static int btn_disconnect_cloud_game = 2131296812;
      public static int btn_fast_play = 2131296815;
      public static int btn_logout = 2131296820;
      public static int btn_mall = 2131296821;
      public static int btn_reconnect = 2131296824;
      public static int btn_reconnect_cloud_game = 2131296825;
      public static int btn_sure = 2131296831;
      public static int btn_switch = 2131296832;
      public static int btn_to_pay = 2131296833;
      public static int check_box = 2131296878;
      public static int container = 2131296926;
      public static int image_view = 2131297166;
      public static int iv_dialog_close = 2131297202;
      /**
       * iv_dialog_img, iv_dialog_message and space are used by both cloud-game dialogs. Each bind()
       * searches only its own root, so the shared ids do not clash.
       */
      public static int iv_dialog_img = 2131297203;
      public static int iv_dialog_message = 2131297204;
      public static int iv_game_icon = 2131297209;
      public static int iv_top = 2131297226;
      public static int iv_top_bottom_space = 2131297228;
      public static int layout_bottom_control = 2131297982;
      public static int recycler_view_tags = 2131298517;
      public static int space = 2131299032;
      public static int space_top = 2131299037;
      public static int tool_bar_layout = 2131299121;
      public static int tv_bounce = 2131299179;
      public static int tv_dialog_msg = 2131299190;
      public static int tv_dialog_title = 2131299191;
      public static int tv_game_introduction1 = 2131299205;
      public static int tv_game_introduction2 = 2131299206;
      public static int tv_game_introduction2_title = 2131299207;
      public static int tv_game_name = 2131299208;
      public static int tv_game_pic_title = 2131299209;
      public static int tv_positive_btn = 2131299229;
      public static int tv_tag = 2131299251;
      public static int tv_title = 2131299259;

      private id() {
      }
  }

  /**
   * Layout ids. The bindings inflate activity_game_detail, dialog_cloud_game_get_off and
   * dialog_cloud_game_reconnect.
   */
  public static final class layout {
      public static int activity_game_detail = 2131492920;
      public static int dialog_cloud_game_get_off = 2131493067;
      public static int dialog_cloud_game_reconnect = 2131493068;
      public static int dialog_game_prompt = 2131493070;
      public static int dialog_insufficient_balance_normal = 2131493071;
      public static int dialog_not_found_account = 2131493073;
      public static int dialog_remote_reconnect = 2131493082;
      public static int item_detail_banner = 2131493154;
      public static int item_tag = 2131493189;

      private layout() {
      }
  }

  /**
   * Image ids. None of the binding classes shown here reads them.
   */
  public static final class mipmap {
      public static int img_cloud_game_reconnect_dialog_close = 2131689540;
      public static int img_dialog_insufficient_balance = 2131689544;
      public static int img_dialog_insufficient_balance_bg = 2131689545;
      public static int img_dialog_queue_cancel = 2131689547;
      public static int img_game_detail_around = 2131689552;
      public static int img_game_detail_back = 2131689553;
      public static int img_game_detail_mall = 2131689554;

      private mipmap() {
      }
  }

  /**
   * Holds one string id. The private constructor blocks instantiation.
   */
  public static final class string {
      public static int read_more = 2131886659;

      private string() {
      }
  }

  public static final class styleable {
      public static int[] ReadMoreTextView = new int[]{2130970113, 2130970114, 2130970115};
      /**
       * Indices 0 to 2 point into ReadMoreTextView, so their order must match that array.
       */
      public static int ReadMoreTextView_readMoreColor = 0;
      public static int ReadMoreTextView_readMoreMaxLine = 1;
      public static int ReadMoreTextView_readMoreText = 2;

      private styleable() {
      }
  }
}
