/*
 * Builds a GamepadManager on a plain Robolectric activity and shows the bundled xbox.cfg layout.
 * It presses the A button by dispatching a down and an up at its centre, and the listener records
 * each key event as text. It then checks that EditFactory's parse and write are stable after one
 * round trip.
 */
package com.obnodex.keyboard.tcrgamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.obnodex.editor.VirtualGamepad;
import com.obnodex.keyboard.api.Gamepad;
import com.obnodex.keyboard.tcrgamepad.button.NormalButton;
import com.obnodex.keyboard.utils.EditFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bundled default layout shows through GamepadManager, pressing its A button reaches the app's gamepad listener,
 * and the layout round-trips through EditFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class GamepadManagerTest {

    @Test
    public void defaultLayoutButtonSendsItsGamepadKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ResourceUtils reads assets through the Application that Utils holds, so Utils must be
        // initialised first.
        Utils.init(activity.getApplication());
        String cfg = ResourceUtils.readAssets2String("xbox.cfg");

        List<String> sent = new ArrayList<>();
        GamepadManager manager = new GamepadManager(activity);
        // Only key events are recorded; stick and trigger events are ignored.
        manager.setOnGamePadListener(new Gamepad() {
            @Override
            public void onGamepadKey(int keyNumber, boolean isDown) {
                sent.add(keyNumber + (isDown ? " down" : " up"));
            }

            @Override
            public void onGamepadStick(KeyType keyType, int x, int y) {
            }

            @Override
            public void onGamepadTrigger(KeyType keyType, int x, boolean isDown) {
            }
        });
        // The manager is attached full screen so that layout gives it and its buttons a size, and
        // the idle below runs the layout and the posted work of showGamepad.
        activity.setContentView(manager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        manager.showGamepad(cfg);
        shadowOf(Looper.getMainLooper()).idle();

        VirtualGamepad gamepad = (VirtualGamepad) manager.getChildAt(0);
        NormalButton buttonA = null;
        for (int i = 0; i < gamepad.getChildCount(); i++) {
            View child = gamepad.getChildAt(i);
            // Buttons are matched by their model's key, and if several match, the last one wins.
            if (child instanceof NormalButton && "gamepad_a".equals(((NormalButton) child).mButtonModel.key)) {
                buttonA = (NormalButton) child;
            }
        }
        assertNotNull(buttonA);
        assertEquals(15 + 1, gamepad.getChildCount()); // every button of the layout over the touch area

        // The centre is computed in the gamepad's coordinates but sent to the manager, so the two
        // agree only while the gamepad sits at the manager's top left.
        float x = buttonA.getLeft() + buttonA.getWidth() / 2f;
        float y = buttonA.getTop() + buttonA.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        manager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        manager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // Expects exactly one down and then one up of key 4096, and nothing else.
        assertEquals(List.of("4096 down", "4096 up"), sent);

        // The config survives the models: what toJsonCfg writes parses back to the same config.
        String json = EditFactory.toJsonCfg(EditFactory.parseJsonCfg(cfg));
        // The second round is compared with the first rather than with cfg, so the asset's own
        // formatting need not match what toJsonCfg writes.
        assertEquals(json, EditFactory.toJsonCfg(EditFactory.parseJsonCfg(json)));
    }
}
