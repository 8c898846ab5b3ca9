/*
 * Drives three login flows through the shared AppRule harness and checks the session each one
 * leaves in TokenStore and UserInfoStore. Every test starts by launching the app and tapping "同意",
 * which the first test expects to land on ShanYanOneKeyActivity. From there the flows either press
 * the one-key button, press the WeChat button, or start BindPhoneActivity directly with WeChat
 * extras. The privacy checkbox held by OneKeyLoginManager must be ticked before either login
 * button gets past the agreement prompt.
 */
package com.lorvirix.leplay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import app.core.model.TokenStore;
import app.core.model.UserInfoStore;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.ShanYanOneKeyActivity;
import com.lorvirix.leplay.login.ui.BindInputCodeActivity;
import com.lorvirix.leplay.login.ui.BindPhoneActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22: one-key login, WeChat login on a device without WeChat, binding a phone after a social login. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void oneKeyLoginLogsInWithTheDeviceNumber() throws Exception {
        // The activity app.tap returns here is what the tap opened, so the class check proves the
        // one-key page comes first.
        Activity page = app.tap(app.launch(), "同意");
        assertEquals(ShanYanOneKeyActivity.class, page.getClass());
        // The box is ticked before the tap; the WeChat test shows that an unticked box stops at
        // the agreement toast.
        OneKeyLoginManager.getInstance().getPrivacyCheckBox().setChecked(true);
        app.tap(page, "本机号码一键登录");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // A real session token is expected, and its exact length of 32 characters is part of what
        // the test checks.
        assertEquals(32, TokenStore.INSTANCE.getToken().length());
        // the stand-in's carrier token names the device's number (the backend data's device_phone)
        assertEquals("13800138000", UserInfoStore.INSTANCE.getUserInfo().getPhone());
    }

    @Test
    public void wechatAsksForTheAgreementThenForTheClient() throws Exception {
        Activity page = app.tap(app.launch(), "同意");
        app.tap(page, "微信登录");
        // The first tap is made with the box unticked, so only the agreement toast can appear at
        // this point.
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) OneKeyLoginManager.getInstance().getPrivacyCheckBox()).setChecked(true);
        app.tap(page, "微信登录");
        // Once the box is ticked, the same tap gets as far as looking for the WeChat client, which
        // the test device does not have.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** A WeChat account without a phone: LoginActivity opens the bind page with the WeChat ids. */
    @Test
    public void bindPhoneAfterWechatLogin() throws Exception {
        String phone = "13900000022";
        // An empty union id and an empty QQ open id leave the WeChat open id as the only social id
        // for the bind request.
        Activity bind = app.start(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra(BindPhoneActivity.KEY_WX_OPEN_ID, "wx-open-1").putExtra(BindPhoneActivity.KEY_WX_UNION_ID, "")
                .putExtra(BindPhoneActivity.KEY_QQ_OPEN_ID, ""));
        app.type(bind, "请输入手机号", phone);
        Activity code = app.tap(bind, "获取验证码");
        assertEquals(BindInputCodeActivity.class, code.getClass());
        ViewGroup boxes = code.findViewById(R.id.verification_code_input);
        // The code is read back from the test server after the request, so the test never
        // hard-codes it.
        String issued = app.server.smsCode(phone);
        // Each character goes into its own child box, in order, so the input view needs at least
        // as many children as the code has digits.
        for (int i = 0; i < issued.length(); i++) ((EditText) boxes.getChildAt(i)).setText(issued.substring(i, i + 1));
        // Settling lets the verification request and its response run before the toast and the
        // stores are checked.
        AppRule.settle(code);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, UserInfoStore.INSTANCE.getUserInfo().getPhone());
        assertEquals("wx-open-1", UserInfoStore.INSTANCE.getUserInfo().getOpenId());
        // Both pages must close, so the user is not left on the bind flow after the social login
        // completes.
        assertTrue(code.isFinishing() && bind.isFinishing());
    }
}
