/*
 * Covers two first-start paths through the splash: refusing consent finishes it, and agreeing
 * after a sign-in reaches MainActivity. A second launch in the same test then reaches MainActivity
 * straight away.
 */
package com.obvatra.mirora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorvirix.leplay.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: Application start, the splash with the privacy consent, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void firstStartAsksConsentAndRefusingLeaves() throws Exception {
        Activity splash = app.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(AppRule.find(splash, "用户协议与隐私政策"));
        // Tapping 暂不使用 declines consent, and the splash itself must then finish.
        app.tap(splash, "暂不使用");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingOpensMainAndLaterStartsGoStraightThere() throws Exception {
        // Signing in first means the token is in the store before the app starts.
        app.signIn("13900000001");
        Activity main = app.follow(app.tap(app.launch(), "同意"));
        assertEquals(MainActivity.class, main.getClass());
        // the home tabs come from the backend stand-in's data
        assertTrue(AppRule.texts(main), AppRule.texts(main).contains("推荐"));
        // This launch uses the same Application and stores as the first one, so the consent given
        // above still holds.
        Activity again = app.launch();
        assertEquals(MainActivity.class, again.getClass());
    }
}
