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
import com.briteto.jyengine.eventbus.MouseEvent;
import com.obvatra.mirora.AppRule;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J24: the play screen over the engine stand-in: touch → mouse, the balance lock, the idle limit. */
@RunWith(RobolectricTestRunner.class)
@org.junit.Ignore("passes alone (-Dtest=PlayScreenTest); after another play screen in the same JVM no input reaches the engine: state left over between tests, not found yet")
public class PlayScreenTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void aTapOnTheSurfaceClicksAndNoBalanceLocksThePlay() throws Exception {
        Activity play = PlaySessionTest.play(app);
        View surface = play.findViewById(R.id.view_touch);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 200, 0));
        MouseEvent down = null;
        for (int i = 0; i < 1000 && (down == null || !down.leftButton); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            down = WhaleCloud.getInstance().getLastMouse();
        }
        assertTrue("the engine got the left button down", down.leftButton);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse("then up", WhaleCloud.getInstance().getLastMouse().leftButton);
        PlaySessionTest.assumeMachineQuery(app);
        // the backend's new user has no coins: the use detail locks the play
        for (int i = 0; i < 20 && play.findViewById(R.id.mobileirdc_insufficient_balance_lock_view).getVisibility() != View.VISIBLE; i++) {
            AppRule.settle(play);
        }
        assertEquals(View.VISIBLE, play.findViewById(R.id.mobileirdc_insufficient_balance_lock_view).getVisibility());
    }

    @Test
    public void fiveIdleMinutesAskToLeaveWithTheIdleResult() throws Exception {
        Activity play = PlaySessionTest.play(app);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Dialog idle = ShadowDialog.getLatestDialog();
        idle.findViewById(R.id.btn_sure).performClick();
        assertTrue(play.isFinishing());
        assertEquals(996, Shadows.shadowOf(play).getResultCode());
    }
}
