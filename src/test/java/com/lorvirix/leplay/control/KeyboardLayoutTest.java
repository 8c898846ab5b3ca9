package com.lorvirix.leplay.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.lorvirix.leplay.control.ui.activity.KeyboardEditActivity;
import com.lorvirix.leplay.control.ui.activity.KeyboardSelectActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28 keyboard select: the backend's categories and layouts; a pick opens the editor with its buttons. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void aPickedLayoutOpensInTheEditorWithItsButtons() throws Exception {
        app.signInWithProfile("13900000012");
        // the settings screen's keyboard entry opens the select screen by its route
        Activity select = app.start(new Intent(RuntimeEnvironment.getApplication(), KeyboardSelectActivity.class));
        String shown = AppRule.texts(select);
        assertTrue(shown, shown.contains("动作游戏") && shown.contains("策略与解谜") && shown.contains("WASD 移动"));
        tapItem(select, "策略与解谜");
        assertTrue(AppRule.texts(select), AppRule.texts(select).contains("鼠标为主"));
        Activity edit = tapItem(select, "鼠标为主");
        assertEquals(KeyboardEditActivity.class, edit.getClass());
        assertEquals(java.util.Arrays.asList("mouse_left", "mouse_right", "keyboard_Esc"), keys(edit.getWindow().getDecorView()));
    }

    /** Taps the list item that shows this text. */
    Activity tapItem(Activity activity, String text) throws Exception {
        android.view.View view = AppRule.find(activity, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (android.view.View) view.getParent();
        view.performClick();
        return app.follow(activity);
    }

    /** The keys of the gamepad buttons shown, in order. */
    static java.util.List<String> keys(android.view.View view) {
        java.util.List<String> keys = new java.util.ArrayList<>();
        if (view instanceof com.obnodex.keyboard.tcrgamepad.button.NormalButton && view.isShown()) {
            keys.add(((com.obnodex.keyboard.tcrgamepad.button.NormalButton) view).mButtonModel.key);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) keys.addAll(keys(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return keys;
    }
}
