/*
 * Starts from PlaySessionTest.play and checks what the WhaleCloud singleton last received. The
 * first test covers the mouse, the keyboard, the lock and the hang-up. The second gives the user
 * coins and lets main-looper time run out the idle limit. Checks that need the machine use query
 * are skipped by assumeMachineQuery when its port is taken.
 */
package com.lorvirix.leplay.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.briteto.jyengine.WhaleCloud;
import com.obnodex.tcrgui.textkeyboard.Keyboard;
import com.obvatra.mirora.AppRule;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J24: the play screen over the engine stand-in: touch → mouse, the text keyboard, the balance lock and its recharge hang-up, the remaining-time banner, the idle limit. */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void aTapOnTheSurfaceClicksAndNoBalanceLocksThePlay() throws Exception {
        Activity play = PlaySessionTest.play(app);
        View surface = play.findViewById(R.id.view_touch);
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at (200, 200) make one tap, and the first assertion runs before
        // the paused looper advances.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 200, 0));
        // the press goes out with the tap, the release 10 ms later
        assertTrue("the engine got the left button down", WhaleCloud.getInstance().getLastMouse().leftButton);
        // Advancing the main looper by 50 ms runs the delayed release that the tap scheduled.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse("then up", WhaleCloud.getInstance().getLastMouse().leftButton);
        // the float ball's keyboard: its "a" key goes to the engine as the key A (65)
        PlaySettingsTest.press(play, R.id.control_button);
        PlaySettingsTest.press(play, R.id.layout_float_view_keyboard);
        // The key is matched by code 'a', which is 97, so the check on 65 shows the code is mapped
        // rather than passed through.
        View a = AppRule.first(play.getWindow().getDecorView(), Keyboard.class, k -> k.getCode() == 'a');
        assertTrue(a.isShown());
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, 1, 1, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(65, WhaleCloud.getInstance().getLastKey().getKeyCode());
        PlaySessionTest.assumeMachineQuery(app);
        // the backend's new user has no coins: the use detail locks the play
        for (int i = 0; i < 20 && play.findViewById(R.id.mobileirdc_insufficient_balance_lock_view).getVisibility() != View.VISIBLE; i++) {
            AppRule.settle(play);
        }
        assertEquals(View.VISIBLE, play.findViewById(R.id.mobileirdc_insufficient_balance_lock_view).getVisibility());
        // recharge: the server room is asked to hang the machine up for 300 s and the engine is handed its answer
        play.findViewById(R.id.btn_pay).performClick();
        for (int i = 0; i < 20 && WhaleCloud.getInstance().getHangup() == null; i++) AppRule.settle(play);
        // The hang-up config arrives as a JSON string nested inside the outer JSON, which is why
        // the escapes are doubled.
        assertEquals("{\"hang_up_config\":\"{\\\"hangup_second\\\":300}\"}", WhaleCloud.getInstance().getHangup());
    }

    @Test
    public void fiveIdleMinutesAskToLeaveWithTheIdleResult() throws Exception {
        // eight minutes of coins (12 s each): the remaining-time banner shows, and no lock gets the user off first
        app.signIn("13900000011");
        // Reaches the server's usersByPhone map by reflection, then sets this user's my_coin to 40
        // before the play starts.
        Object user = ((java.util.Map<?, ?>) AppRule.field(app.server, "usersByPhone")).get("13900000011");
        ((com.google.gson.JsonObject) AppRule.field(user, "info")).addProperty("my_coin", 40);
        Activity play = PlaySessionTest.play(app);
        PlaySessionTest.assumeMachineQuery(app);
        View banner = play.findViewById(R.id.view_remaining_game_duration_area);
        for (int i = 0; i < 20 && banner.getVisibility() != View.VISIBLE; i++) AppRule.settle(play);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Five minutes of looper time with no input pass the idle limit, and the dialog shown last
        // is taken as the idle prompt.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Dialog idle = ShadowDialog.getLatestDialog();
        idle.findViewById(R.id.btn_sure).performClick();
        assertTrue(play.isFinishing());
        // 996 is the result code the activity finishes with after the idle confirm.
        assertEquals(996, Shadows.shadowOf(play).getResultCode());
    }
}
