/*
 * Stand-in for the one-key login SDK's auth-page configuration (com.chuanglan.shanyan_sdk, not served here). The
 * Builder takes every option the app sets; the plain auth page uses the background, the login button, the privacy
 * line, the custom views and the loading view. Options for the operator's own page parts (navigation bar, logo,
 * slogan, number field, animations) have no counterpart there and are accepted as they come.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {
    public Drawable authBackground;
    public String logBtnText = "本机号码一键登录";
    public int logBtnTextColor = Color.WHITE;
    public int logBtnBackgroundColor = Color.BLUE;
    public int logBtnTextSize = 16;
    public int logBtnWidth = 300;
    public int logBtnHeight = 45;
    public int logBtnOffsetY = 300;
    public String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
    /** Text before, between and after the privacy names (the SDK's five parts; the operator's terms don't exist here). */
    public String[] privacyText = {"", "", "", "", ""};
    public int privacyBaseColor = Color.GRAY;
    public int privacyLinkColor = Color.BLACK;
    public int privacyTextSize = 12;
    public int privacyOffsetBottomY = 20;
    public String privacyToast = "请勾选协议";
    public boolean privacyState;
    public boolean checkBoxHidden;
    public Drawable checkedImg, uncheckedImg;
    public View loadingView;
    public final List<CustomView> customViews = new ArrayList<>();

    /** A view the app adds to the page; a click on it may close the page and/or call the app's interface. */
    public static final class CustomView {
        public final View view;
        public final boolean finish;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean finish, ShanYanCustomInterface listener) {
            this.view = view;
            this.finish = finish;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public ShanYanUIConfig build() { return config; }

        public Builder setAuthBGImgPath(Drawable drawable) { config.authBackground = drawable; return this; }

        public Builder setLogBtnText(String text) { config.logBtnText = text; return this; }

        public Builder setLogBtnTextColor(int color) { config.logBtnTextColor = color; return this; }

        public Builder setLogBtnBackgroundColor(int color) { config.logBtnBackgroundColor = color; return this; }

        public Builder setLogBtnTextSize(int sp) { config.logBtnTextSize = sp; return this; }

        public Builder setLogBtnWidth(int dp) { config.logBtnWidth = dp; return this; }

        public Builder setLogBtnHeight(int dp) { config.logBtnHeight = dp; return this; }

        public Builder setLogBtnOffsetY(int dp) { config.logBtnOffsetY = dp; return this; }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            config.privacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyText(String before, String between, String beforeThird, String afterThird, String end) {
            config.privacyText = new String[]{before, between, beforeThird, afterThird, end};
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyTextSize(int sp) { config.privacyTextSize = sp; return this; }

        public Builder setPrivacyOffsetBottomY(int dp) { config.privacyOffsetBottomY = dp; return this; }

        public Builder setPrivacyCustomToastText(String text) { config.privacyToast = text; return this; }

        public Builder setPrivacyState(boolean checked) { config.privacyState = checked; return this; }

        public Builder setCheckBoxHidden(boolean hidden) { config.checkBoxHidden = hidden; return this; }

        public Builder setCheckedImgPath(Drawable drawable) { config.checkedImg = drawable; return this; }

        public Builder setUncheckedImgPath(Drawable drawable) { config.uncheckedImg = drawable; return this; }

        public Builder setLoadingView(View view) { config.loadingView = view; return this; }

        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) {
            config.customViews.add(new CustomView(view, finish, listener));
            return this;
        }

        // Options of the operator's page parts that the plain page has no counterpart for.
        public Builder setActivityTranslateAnim(String enter, String exit) { return this; }

        public Builder setFullScreen(boolean fullScreen) { return this; }

        public Builder setFitsSystemWindows(boolean fits) { return this; }

        public Builder setStatusBarHidden(boolean hidden) { return this; }

        public Builder setNavColor(int color) { return this; }

        public Builder setNavReturnBtnWidth(int dp) { return this; }

        public Builder setNavReturnBtnHeight(int dp) { return this; }

        public Builder setNavReturnImgHidden(boolean hidden) { return this; }

        public Builder setAuthNavHidden(boolean hidden) { return this; }

        public Builder setAuthNavTransparent(boolean transparent) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setDialogDimAmount(float amount) { return this; }

        public Builder setSloganHidden(boolean hidden) { return this; }

        public Builder setShanYanSloganHidden(boolean hidden) { return this; }

        public Builder setShanYanSloganTextColor(int color) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setNumberSize(int sp) { return this; }

        public Builder setNumFieldOffsetY(int dp) { return this; }

        public Builder setNumFieldHeight(int dp) { return this; }

        public Builder setPrivacyWidth(int dp) { return this; }

        public Builder setPrivacyOffsetX(int dp) { return this; }

        public Builder setPrivacyGravityHorizontalCenter(boolean center) { return this; }

        public Builder setPrivacySmhHidden(boolean hidden) { return this; }

        public Builder setOperatorPrivacyAtLast(boolean last) { return this; }

        public Builder setcheckBoxOffsetXY(int x, int y) { return this; }

        public Builder setCheckBoxWH(int width, int height) { return this; }
    }
}
