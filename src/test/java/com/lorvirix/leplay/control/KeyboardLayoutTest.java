/*
 * Robolectric UI tests for the keyboard select and edit screens, driven through AppRule helpers.
 * The first test walks from a category to a layout and checks the keys of the editor's shown
 * buttons. The second builds a layout in the editor, saves it to app files, uploads it, and
 * reopens it from the select screen. The static helpers button and keys find gamepad buttons by
 * key and are also used by the play settings tests.
 */
package com.lorvirix.leplay.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import com.lorvirix.leplay.control.ui.activity.KeyboardEditActivity;
import com.lorvirix.leplay.control.ui.activity.KeyboardSelectActivity;
import com.obnodex.editor.GamepadEditor;
import com.obnodex.keyboard.tcrgamepad.button.NormalButton;
import com.obnodex.view.EditorButton;
import com.obnodex.view.NormalButtonEditorView;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J28 keyboard select: the backend's categories and layouts; a pick opens the editor with its buttons.
 * J29 keyboard edit: a key added, moved and renamed in the editor is saved and uploaded to a category.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void aPickedLayoutOpensInTheEditorWithItsButtons() throws Exception {
        app.signInWithProfile("13900000012");
        // the settings screen's keyboard entry opens the select screen by its route
        Activity select = app.start(new Intent(RuntimeEnvironment.getApplication(), KeyboardSelectActivity.class));
        String shown = AppRule.texts(select);
        // The whole screen text is the failure message, so a failed check shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("动作游戏") && shown.contains("策略与解谜") && shown.contains("WASD 移动"));
        tapItem(select, "策略与解谜");
        assertTrue(AppRule.texts(select), AppRule.texts(select).contains("鼠标为主"));
        Activity edit = tapItem(select, "鼠标为主");
        assertEquals(KeyboardEditActivity.class, edit.getClass());
        // keys walks the views depth-first, so this check also fixes the order in which the
        // layout's buttons are laid out.
        assertEquals(java.util.Arrays.asList("mouse_left", "mouse_right", "keyboard_Esc"), keys(edit.getWindow().getDecorView()));
    }

    @Test
    public void anAddedMovedAndRenamedKeyIsSavedAndUploaded() throws Exception {
        app.signInWithProfile("13900000013");
        // without a layout the editor shows the default one
        Activity edit = app.start(new Intent(RuntimeEnvironment.getApplication(), KeyboardEditActivity.class));
        // These taps walk the add flow: edit virtual keys, add a button, pick the keyboard group,
        // pick F1, then finish.
        app.tap(edit, "编辑虚拟按键");
        app.tap(edit, "添加按钮");
        app.tap(edit, "键盘");
        button(edit.getWindow().getDecorView(), "keyboard_F1").performClick();
        app.tap(edit, "完成");
        GamepadEditor editor = AppRule.first(edit.getWindow().getDecorView(), GamepadEditor.class, e -> true);
        // The new button is taken to be the last entry of mButtonList.
        EditorButton added = editor.mButtonList.get(editor.mButtonList.size() - 1);
        // left is read before and after the drag only to show that it changed; the exact position
        // is checked after the reload.
        String left = added.model.left;
        // dragged 60 px right and 40 px down
        long t = android.os.SystemClock.uptimeMillis();
        added.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        added.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 70, 50, 0));
        added.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 70, 50, 0));
        String movedLeft = added.model.left;
        assertNotEquals(left, movedLeft);
        // then a tap opens its editor
        added.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 70, 50, 0));
        added.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 70, 50, 0));
        AppRule.settle(edit);
        NormalButtonEditorView buttonEditor = AppRule.first(edit.getWindow().getDecorView(), NormalButtonEditorView.class, e -> true);
        // Id + 1 relies on the rename icon's id coming right after the name text's id.
        buttonEditor.findViewById(buttonEditor.mNameTxt.getId() + 1).performClick(); // the rename icon beside the name
        buttonEditor.mRenameView.mNameEdit.setText("跳跃");
        app.tap(edit, "确定");
        app.tap(edit, "保存"); // the key
        app.tap(edit, "保存"); // the layout
        // Saving the layout leads to a view listing the categories. Up to 20 settles wait for 动作游戏
        // to appear, and then the name is entered and the upload is tapped.
        for (int i = 0; i < 20 && AppRule.find(edit, "动作游戏") == null; i++) AppRule.settle(edit);
        ((android.widget.EditText) edit.findViewById(R.id.edit_keyboard_name)).setText("我的布局");
        edit.findViewById(R.id.tv_upload).performClick();
        AppRule.settle(edit);
        // The layout is written to a file named after it under customKeyboard in the app's
        // internal files directory, and the file must hold both the new key and its new name.
        String saved = com.blankj.utilcode.util.FileIOUtils.readFile2String(
                com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + "/customKeyboard/我的布局");
        assertTrue(saved, saved.contains("keyboard_F1") && saved.contains("跳跃"));
        // the first category now lists it; picked, it shows the renamed key where it was moved to
        Activity select = app.start(new Intent(RuntimeEnvironment.getApplication(), KeyboardSelectActivity.class));
        NormalButton key = button(tapItem(select, "我的布局").getWindow().getDecorView(), "keyboard_F1");
        // The label joins the new name and the key's own text with CRLF.
        assertEquals("跳跃\r\nF1", key.mButtonModel.normalViewModel.textContent);
        // Equal to movedLeft, this shows the dragged position survived the save, the upload and
        // the reload.
        assertEquals(movedLeft, key.mButtonModel.left);
    }

    /** The shown gamepad button with this key. */
    static NormalButton button(View view, String key) {
        // Only a shown button with this key matches, so copies in hidden layouts are skipped.
        return AppRule.first(view, NormalButton.class, b -> b.isShown() && key.equals(b.mButtonModel.key));
    }

    /** Taps the list item that shows this text. */
    Activity tapItem(Activity activity, String text) throws Exception {
        android.view.View view = AppRule.find(activity, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (android.view.View) view.getParent();
        view.performClick();
        // The activity returned is whatever app.follow gives after the click, which the first test
        // checks is the editor.
        return app.follow(activity);
    }

    /** The keys of the gamepad buttons shown, in order. */
    static java.util.List<String> keys(android.view.View view) {
        java.util.List<String> keys = new java.util.ArrayList<>();
        // A button counts only while shown. Recursion into a ViewGroup goes on whether or not it
        // is shown.
        if (view instanceof com.obnodex.keyboard.tcrgamepad.button.NormalButton && view.isShown()) {
            keys.add(((com.obnodex.keyboard.tcrgamepad.button.NormalButton) view).mButtonModel.key);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) keys.addAll(keys(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return keys;
    }
}
