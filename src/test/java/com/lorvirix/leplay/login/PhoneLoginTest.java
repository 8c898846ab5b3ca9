/*
 * Covers phone-and-SMS login from a first start. The test follows the one-key page's "其他手机号登录"
 * link to reach LoginActivity, then requests a code. It first enters a wrong code and checks that
 * no session exists. It then enters the issued code and checks the token, the stored phone, and
 * that MainActivity is left open. Two helpers support it: enter fills the code boxes one digit at
 * a time and settles, and open looks up running activities by exact class.
 */
package com.lorvirix.leplay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import app.core.model.TokenStore;
import app.core.model.UserInfoStore;
import com.blankj.utilcode.util.ActivityUtils;
import com.lorvirix.leplay.login.ui.InputCodeActivity;
import com.lorvirix.leplay.login.ui.LoginActivity;
import com.lorvirix.leplay.main.MainActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J21: a new user logs in with phone and SMS code from the login page the first start opens. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void phoneAndBackendCodeLogIn() throws Exception {
        String phone = "13900000021";
        // the new session opens the login: the one-key page first; "other phone" leaves the phone form
        app.tap(app.tap(app.launch(), "同意"), "其他手机号登录");
        Activity login = open(LoginActivity.class);
        app.type(login, "请输入手机号", phone);
        // The agreement box is clicked before the code is requested, the same precondition the
        // one-key page enforces.
        login.findViewById(R.id.check_box).performClick();
        Activity code = app.tap(login, "获取验证码");
        assertEquals(InputCodeActivity.class, code.getClass());
        String issued = app.server.smsCode(phone);

        // The wrong code only has to differ from the issued one. If "000000" was issued, the test
        // types "111111"; otherwise it types "000000".
        String wrong = issued.equals("000000") ? "111111" : "000000";
        enter(code, wrong);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        // After a rejected code the token may be null or empty; either counts as no session.
        assertTrue(TokenStore.INSTANCE.getToken() == null || TokenStore.INSTANCE.getToken().isEmpty());

        enter(code, issued);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals("", TokenStore.INSTANCE.getToken());
        assertEquals(phone, UserInfoStore.INSTANCE.getUserInfo().getPhone());
        assertTrue(code.isFinishing() && login.isFinishing());
        // Once both login pages have finished, a MainActivity must still be running and not
        // closing.
        assertFalse(open(MainActivity.class).isFinishing());
    }

    /** The user types one digit a box. */
    private static void enter(Activity code, String digits) throws Exception {
        ViewGroup boxes = code.findViewById(R.id.verification_code_input);
        for (int i = 0; i < digits.length(); i++) ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        AppRule.settle(code);
    }

    /**
     * Matches with ==, so a subclass does not count. The first match in the running list wins, and
     * an AssertionError naming the class is thrown when none is open.
     */
    private static Activity open(Class<?> cls) {
        for (Activity a : ActivityUtils.getActivityList()) if (a.getClass() == cls) return a;
        throw new AssertionError(cls + " not open");
    }
}
