/*
 * Opens the float ball on the play screen and drives its settings dialog, screen settings and
 * settlement dialog. press sends a 10 ms touch, tap climbs from a text to its clickable ancestor,
 * drag touches a seek bar at a fraction of its track, and dump flattens texts for failure
 * messages. Results are read from WhaleCloud, the activity's view model and the activity's result
 * code.
 */
package com.lorvirix.leplay.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.briteto.jyengine.WhaleCloud;
import com.lorvirix.leplay.control.ui.fragment.OffMachineSettlementFragment;
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsFragment;
import com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModel;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J25 operation settings (and the gamepad they show), J26 screen settings, J27 off-machine settlement: from the play screen's float ball. */
@RunWith(RobolectricTestRunner.class)
public class PlaySettingsTest {
    @Rule public final AppRule app = new AppRule();

    /** A short press on the float ball's entry, as its touch handler reads a click. */
    static void press(Activity play, int id) throws Exception {
        View view = play.findViewById(id);
        // The message carries the finishing flag, the lifecycle state and every text on screen, to
        // show why the entry is missing.
        assertNotNull(play.isFinishing() + " " + ((FragmentActivity) play).getLifecycle().getCurrentState() + dump(play.getWindow().getDecorView()), view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRule.settle(play);
    }

    /**
     * Opens the float ball and then its settings entry, and returns the dialog's root view found
     * by the fragment's simple class name.
     */
    private static View settings(Activity play) throws Exception {
        press(play, R.id.control_button);
        press(play, R.id.layout_setting);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) play).getSupportFragmentManager()
                .findFragmentByTag(OperationSettingsFragment.class.getSimpleName());
        return dialog.requireDialog().getWindow().getDecorView();
    }

    /** Taps the shown text (a list item's text taps its item) and lets the app answer. */
    private static void tap(View root, String text) throws Exception {
        View view = AppRule.first(root, TextView.class, v -> v.isShown() && text.contentEquals(v.getText()));
        assertNotNull("no \"" + text + "\" in " + dump(root), view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        AppRule.settle(root);
    }

    static String dump(View view) {
        // Each text is followed by | when shown or (hidden)| when not, in depth-first order.
        String out = view instanceof TextView ? ((TextView) view).getText() + (view.isShown() ? "|" : "(hidden)|") : "";
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out += dump(((ViewGroup) view).getChildAt(i));
        return out;
    }

    private static void drag(SeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // With padding 10 on each side and width 220, fraction 0.5 gives 10 + 0.5 × 200 = 110.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void operationSettingsKeepModeSensitivityAndTransparency() throws Exception {
        Activity play = PlaySessionTest.play(app);
        View root = settings(play);
        // The view model later reports this mode as game position 1.
        tap(root, "手柄模式");
        SeekBar sensitivity = root.findViewById(R.id.mouse_sensitivity_adjust);
        SeekBar transparency = root.findViewById(R.id.key_transparency_adjust);
        // The progress actually reached is read back rather than assumed, since the bars' ranges
        // are not set here.
        drag(sensitivity, 1f);
        drag(transparency, 0f);
        int chosenSensitivity = sensitivity.getProgress(), chosenTransparency = transparency.getProgress();
        // Closing and reopening builds a new dialog, so the checks below show the values were kept
        // outside the old views.
        root.findViewById(R.id.setting_close).performClick();
        AppRule.settle(play);

        root = settings(play);
        assertEquals(chosenSensitivity, ((SeekBar) root.findViewById(R.id.mouse_sensitivity_adjust)).getProgress());
        assertEquals(chosenTransparency, ((SeekBar) root.findViewById(R.id.key_transparency_adjust)).getProgress());
        // The same activity owner makes ViewModelProvider return the instance the screen already
        // uses.
        assertEquals(1, new ViewModelProvider((FragmentActivity) play).get(KaoPuYunActivityViewModel.class).getGamePosition());
        // the pad's A button on the play screen reaches the engine as the gamepad's A
        com.obnodex.keyboard.tcrgamepad.button.NormalButton a = KeyboardLayoutTest.button(play.getWindow().getDecorView(), "gamepad_a");
        // The touch goes to the view two levels up, at the button's centre computed from getLeft
        // and getTop.
        View pad = (View) a.getParent().getParent();
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.getLeft() + a.getWidth() / 2f, a.getTop() + a.getHeight() / 2f, 0));
        // Only a down is sent, so the button is still held when wButtons is read; 4096 is the
        // value expected for A.
        assertEquals(4096, WhaleCloud.getInstance().getLastGamepad().wButtons);
    }

    @Test
    public void screenSettingsChangeTheServiceLevelThroughTheServerRoom() throws Exception {
        Activity play = PlaySessionTest.play(app);
        View root = settings(play);
        tap(root, "画面设置");
        // Each choice sends a service level the engine keeps: 60 gives level 5 and 1280x720 gives
        // level 2.
        tap(root, "60");
        assertEquals("{\"level\":5}", WhaleCloud.getInstance().getServiceLevel());
        tap(root, "1280x720");
        assertEquals("{\"level\":2}", WhaleCloud.getInstance().getServiceLevel());
    }

    @Test
    public void leavingShowsTheSettlementAndConfirmGetsOff() throws Exception {
        Activity play = PlaySessionTest.play(app);
        PlaySessionTest.assumeMachineQuery(app);
        // The real one-second wait makes the settlement show at least one second of play.
        Thread.sleep(1000);
        press(play, R.id.control_button);
        press(play, R.id.layout_back);
        DialogFragment settlement = (DialogFragment) ((FragmentActivity) play).getSupportFragmentManager()
                .findFragmentByTag(OffMachineSettlementFragment.Companion.getTAG());
        View root = settlement.requireDialog().getWindow().getDecorView();
        TextView titleView = root.findViewById(R.id.tv_title);
        // Up to 40 settles wait for the title to switch to the 游戏时长 text.
        for (int i = 0; i < 40 && !titleView.getText().toString().startsWith("游戏时长"); i++) AppRule.settle(play);
        String title = titleView.getText().toString();
        String cost = ((TextView) root.findViewById(R.id.current_control_online_time)).getText().toString();
        // Only 01 to 59 seconds pass, so a zero time or a minute or more fails.
        assertTrue(title, title.matches("游戏时长：00:00:(0[1-9]|[1-5]\\d)"));
        // Four decimals that are not all zero: ¥0.0001 to ¥0.0099.
        assertTrue(cost, cost.matches("¥0\\.00\\d\\d") && !cost.equals("¥0.0000"));
        root.findViewById(R.id.confirm).performClick();
        AppRule.settle(play);
        assertTrue(play.isFinishing());
        // 998 is the result code after the settlement confirm, different from the idle exit's 996.
        assertEquals(998, Shadows.shadowOf(play).getResultCode());
    }
}
