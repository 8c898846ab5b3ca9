/*
 * Stand-in for the one-key login SDK's entry point (com.chuanglan.shanyan_sdk.OneKeyLoginManager, not served here).
 * No carrier gateway exists here, so it works as a plain sign-in service: init and getPhoneInfo succeed once
 * initialised; openLoginAuth opens a plain auth page (ShanYanOneKeyActivity) built from the app's
 * ShanYanUIConfig; its login button hands the app's OneKeyLoginListener code 1000 and {"token":"<random UUID>"},
 * which the backend exchanges for a user, and backing out hands it 1011. Results arrive on the main thread.
 * Only the members the app calls.
 */
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.lang.ref.WeakReference;

public class OneKeyLoginManager {
    private static final int CODE_INIT_OK = 1022;
    private static final int CODE_AUTH_OK = 1000;
    private static final int CODE_CANCELLED = 1011;
    private static final int CODE_NOT_INITIALISED = 1023;

    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ShanYanUIConfig config;
    private boolean finishOnLogin;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;
    private WeakReference<ShanYanOneKeyActivity> page = new WeakReference<>(null);

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        main.post(() -> listener.getInitStatus(CODE_INIT_OK, "初始化成功"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        boolean ready = context != null;
        main.post(() -> listener.getPhoneInfoStatus(ready ? CODE_INIT_OK : CODE_NOT_INITIALISED,
                ready ? "预取号成功" : "未初始化"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    /**
     * Opens the auth page. With isFinish true the page closes itself once the login result is handed over;
     * otherwise it stays until finishAuthActivity.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (context == null) {
            main.post(() -> openListener.getOpenLoginAuthStatus(CODE_NOT_INITIALISED, "未初始化"));
            return;
        }
        this.finishOnLogin = isFinish;
        this.openListener = openListener;
        this.loginListener = loginListener;
        context.startActivity(new Intent(context, ShanYanOneKeyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void finishAuthActivity() {
        Activity activity = page.get();
        if (activity != null) {
            activity.finish();
        }
    }

    public void setLoadingVisibility(boolean visible) {
        if (config != null && config.loadingView != null) {
            config.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public CheckBox getPrivacyCheckBox() {
        ShanYanOneKeyActivity activity = page.get();
        return activity == null ? null : activity.privacyCheckBox;
    }

    // Called by the auth page.

    ShanYanUIConfig getConfig() {
        return config != null ? config : new ShanYanUIConfig.Builder().build();
    }

    void onPageOpened(ShanYanOneKeyActivity activity) {
        page = new WeakReference<>(activity);
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_AUTH_OK, "授权页拉起成功");
        }
    }

    void onPageClosed(ShanYanOneKeyActivity activity) {
        if (page.get() == activity) {
            page = new WeakReference<>(null);
        }
    }

    /** The login button: a fresh token for the backend to exchange. */
    void onLogin(ShanYanOneKeyActivity activity, String token) {
        OneKeyLoginListener listener = loginListener;
        main.post(() -> {
            if (listener != null) {
                listener.getOneKeyLoginStatus(CODE_AUTH_OK, "{\"token\":\"" + token + "\"}");
            }
            if (finishOnLogin) {
                activity.finish();
            }
        });
    }

    void onCancel() {
        OneKeyLoginListener listener = loginListener;
        if (listener != null) {
            main.post(() -> listener.getOneKeyLoginStatus(CODE_CANCELLED, "用户取消登录"));
        }
    }
}
