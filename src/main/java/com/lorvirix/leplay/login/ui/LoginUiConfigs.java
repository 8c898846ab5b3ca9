/*
 * Builds the ShanYan one-key-login authorization page config and wires three alternative login
 * entries into it. buildAuthUiConfig loads drawables and inflates three views: a hidden loading
 * view, an auto-login overlay and the alternative-login bar. It binds clicks on the bar, then
 * passes everything to ShanYanUIConfig.Builder. The other-phone entry only closes the
 * authorization activity through OneKeyLoginManager. The WeChat and QQ entries go through
 * dispatchLoginType, which reports type 1 or 2 to the LoginTypeListener unless the SDK's privacy
 * checkbox exists and is unchecked.
 */
package com.lorvirix.leplay.login.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lorvirix.leplay.login.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import toast.ToastUtils2;

/**
 * 登录 UI 配置类
 * 负责配置闪验 SDK 的授权页面 UI
 */
public class LoginUiConfigs {

    /**
     * 构建闪验授权页 UI 配置
     *
     * @param activity 授权页所在的 Activity
     * @param privacyUrl 隐私协议链接
     * @param agreementUrl 用户协议链接
     * @param listener 登录方式点击回调
     * @return ShanYanUIConfig 授权页配置
     */
    public static ShanYanUIConfig buildAuthUiConfig(Activity activity,
            String privacyUrl,
            String agreementUrl,
            LoginTypeListener listener) {
        // 背景
        Drawable bg = ContextCompat.getDrawable(activity, R.drawable.bg_trans);
        // 协议check框
        Drawable uncheckedImg = ContextCompat.getDrawable(activity, R.mipmap.ic_agreement_default);
        Drawable checkedImg = ContextCompat.getDrawable(activity, R.mipmap.ic_agreement_select);
        LayoutInflater mInflater = LayoutInflater.from(activity);

        //授权页loading布局
        LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.dialog_loading, null);
        // With MATCH_PARENT params the loading view covers the whole page. It starts GONE and
        // reaches the builder through setLoadingView.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setVisibility(View.GONE);


        //自动登录布局
       RelativeLayout llAutoLogin = (RelativeLayout) mInflater.inflate(R.layout.activity_auto_login, null);
       // The auto-login layout also fills the page. It is the second view passed to addCustomView,
       // after the alternative-login bar.
       llAutoLogin.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // 授权页面其他布局
        RelativeLayout relativeLayout = (RelativeLayout) mInflater.inflate(R.layout.layout_alternative_login, null);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bar is bottom-aligned and horizontally centered, with a 40 dp bottom margin
        // converted to pixels.
        rp.setMargins(0, 0, 0, dpToPx(activity, 40));
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(rp);

        // Clicks are bound on this inflated instance before it goes to the builder, and the same
        // instance is the one added as a custom view.
        bindClickListeners(activity, relativeLayout, listener);

        // 构建 ShanYanUIConfig
        return new ShanYanUIConfig.Builder()
                .setActivityTranslateAnim("shanyan_fade_in_anim", "shanyan_fade_out_anim")
                .setFullScreen(false)//授权页是否是全屏模式
                .setFitsSystemWindows(true)//自适应系统状态栏
                .setStatusBarHidden(false)//状态栏是否隐藏
                .setNavColor(ContextCompat.getColor(activity, R.color.black))//导航栏背景颜色
                .setNavReturnBtnWidth(35)//导航栏返回按钮的宽
                .setNavReturnBtnHeight(35)//导航栏返回按钮的高
                .setAuthBGImgPath(bg)//授权页背景
                .setLogoHidden(true)//logo图标是否隐藏
                .setDialogDimAmount(0.0f)//授权页背景透明度
                .setSloganHidden(true)//隐藏slogan
                .setAuthNavTransparent(true)//授权页导航栏透明
                .setNavReturnImgHidden(true)//导航栏返回按钮是否隐藏
                .setAuthNavHidden(true)//导航栏是否隐藏
                .setNavReturnImgHidden(true)//导航栏返回按钮是否隐藏
                .setNumberColor(activity.getResources().getColor(R.color.black))//手机号字体颜色
                .setNumFieldOffsetY(250)//号码栏Y偏移
                .setNumberSize(34)//手机号字体大小
                .setNumFieldHeight(50)
                .setLogBtnText("本机号码一键登录")//登录按钮文字
                .setLogBtnTextColor(activity.getResources().getColor(R.color.white))//登录按钮文字颜色
                .setLogBtnBackgroundColor(ContextCompat.getColor(activity, R.color.color_45d7ad))//登录按钮背景颜色
                .setLogBtnTextSize(18)//登录按钮文字大小
                .setLogBtnHeight(55)
                .setLogBtnWidth(310)//登录按钮宽度
                .setLogBtnOffsetY(310)
                .setAppPrivacyOne("用户协议", agreementUrl)
                .setAppPrivacyTwo("隐私政策", privacyUrl)
                .setPrivacyText("同意", "和", "以及", "","")
                .setPrivacyWidth(250)
                .setOperatorPrivacyAtLast(true)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#222222"))//协议1颜色,协议2颜色
                .setPrivacyCustomToastText("请阅读并勾选协议")
                .setPrivacySmhHidden(false)
                .setUncheckedImgPath(uncheckedImg)//未选中样式
                .setCheckedImgPath(checkedImg)//选中样式
                .setPrivacyOffsetBottomY(20)
                .setcheckBoxOffsetXY(0, 1)
                .setPrivacyState(false)//默认checkbox是否选中
                .setPrivacyTextSize(12)//协议文字大小
                .setPrivacyOffsetX(5)
                .setShanYanSloganHidden(true)//隐藏闪验slogan
                .setCheckBoxHidden(false)//是否隐藏checkbox
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 4)
                .setPrivacyGravityHorizontalCenter(true)//协议布局水平居中
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))//闪验slogan文字颜色
                .setLoadingView(linearLayout)
                .addCustomView(relativeLayout, false, false, null)
                .addCustomView(llAutoLogin, false, false, null)
                .build();
    }

    /** 绑定三种登录方式按钮点击事件 */
    private static void bindClickListeners(Activity activity,
            RelativeLayout alternativeLogin,
            LoginTypeListener listener) {
        // All three IDs must be present in layout_alternative_login, because each result is used
        // without a null check.
        View otherPhone = alternativeLogin.findViewById(R.id.tv_other_phone);
        View wxLogin = alternativeLogin.findViewById(R.id.tv_wx_login);
        View qqLogin = alternativeLogin.findViewById(R.id.tv_qq_login);

        // The other-phone handler needs neither the listener nor the activity, so a method
        // reference is enough. The WeChat and QQ lambdas capture both for dispatchLoginType.
        otherPhone.setOnClickListener(LoginUiConfigs::onOtherPhoneClick);
        wxLogin.setOnClickListener(v -> onWxLoginClick(listener, activity, v));
        qqLogin.setOnClickListener(v -> onQqLoginClick(listener, activity, v));
    }

    private static int dpToPx(Context context, int dp) {
        // AutoSizeUtils converts using the context's display metrics. At a density of 3, the 40 dp
        // margin above becomes about 120 px.
        return AutoSizeUtils.dp2px(context, dp);
    }

    private static void onOtherPhoneClick(View v) {
        // This only closes the SDK authorization activity; the LoginTypeListener is not called for
        // this entry.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    private static void onWxLoginClick(LoginTypeListener listener, Activity activity, View v) {
        dispatchLoginType(listener, activity, 1);
    }

    private static void onQqLoginClick(LoginTypeListener listener, Activity activity, View v) {
        dispatchLoginType(listener, activity, 2);
    }

    // type：1 微信登录，2 QQ 登录；未勾选协议时只提示
    private static void dispatchLoginType(LoginTypeListener listener, Activity activity, int type) {
        // The checkbox is read from the SDK at click time, so the user's current choice is
        // checked. When the SDK returns null, the check is skipped and the type is dispatched
        // anyway.
        CompoundButton privacyCheckBox = OneKeyLoginManager.getInstance().getPrivacyCheckBox();
        if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
            // Same text as setPrivacyCustomToastText in the builder.
            ToastUtils2.showToast("请阅读并勾选协议");
            return;
        }
        listener.onLoginTypeSelected(type);
    }

    /**
     * In this class it receives only 1 or 2, from the WeChat and QQ entries, and only after the
     * privacy check passes.
     */
    public interface LoginTypeListener {
        void onLoginTypeSelected(int type);
    }
}
