/*
 * Implements an Android on-screen keyboard as a frame layout that inflates one layout holding five
 * panels (base, two symbol pages, two "win" pages), of which setInputType keeps exactly one
 * visible. Letter and character keys report presses through the DLKeyboardListener callbacks;
 * KeyMapping turns each code into a list of codes, which go to the DLKeyboardViewListener given to
 * setDLKeyboardListener. Panel switching, case toggling and the latching Ctrl/Alt keys come in
 * through onClick instead. Shared state is the current panel, four modifier latches and a case
 * flag. The outer listener must be set before any key press, since sendKeyCode calls it without a
 * null check.
 */
package com.obnodex.tcrgui.textkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirix.leplay.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DLKeyboardView extends FrameLayout implements DLKeyboardListener, View.OnClickListener {
    private static final String TAG = "DLKeyboardView";

    /**
     * Receives every translated key code, and also HIDE_KEYBOARD_CODE when the blank area is
     * tapped.
     */
    private DLKeyboardViewListener mDLKeyboardListener;
    /**
     * Sent through onKeyDown when the blank area is tapped while autoClickBlankHide is on.
     */
    public static final int HIDE_KEYBOARD_CODE = -11111;
    private TextView mPreview;
    private KeyMapping mKeyMapping;

    /**
     * Keys whose code was in 97..122 (ASCII 'a'..'z') at init; switchKeyboardTextCase later
     * rewrites their codes and labels in place.
     */
    private List<Keyboard> mKeyboardList;

    private View keyboardBase, keyboardSymbol, keyboardSymbol2, keyboardWin, keyboardWin2;
    /**
     * Holds one of the five KEYBOARD_*_CODE values; page up/down and preview suppression depend on
     * it.
     */
    private int currentInputType;

    /**
     * Internal panel identifiers, compared only inside this class and never sent to the listener.
     */
    private static final int KEYBOARD_BASE_CODE = 1001;
    private static final int KEYBOARD_SYMBOL_CODE = 1002;
    private static final int KEYBOARD_WIN_CODE = 1003;
    private static final int KEYBOARD_SYMBOL2_CODE = 1004;
    private static final int KEYBOARD_WIN2_CODE = 1005;

    /**
     * The Ctrl/Alt flags are latches flipped by specialKey; switchCN_EN true means the letter keys
     * currently carry upper-case codes.
     */
    private boolean leftCtrlDown = false, rightCtrlDown = false, leftAltDown = false, rightAltDown = false, switchCN_EN = false;
    private Keyboard keyboard_ctrl_l, keyboard_ctrl_r, keyboard_alt_l, keyboard_alt_r, keyboard_shift;

    /**
     * Screen position of the preview, cached on the first preview and not refreshed afterwards.
     */
    private int[] mPreviewLocation;

    public DLKeyboardView(@NonNull Context context) {
        this(context, null);
    }

    public DLKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: mViewHideKeyboard must be found before initKeyboard, which calls
     * setAutoClickBlankHide on it, and initBaseKeyboard must run before setInputType, or the panel
     * views are still null and are skipped.
     */
    public DLKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dl_view_text_keyboard, this, true);
        // Initialised before any getInteger call, since every key-code comparison below reads its
        // integers through this utility.
        DLKeyboardUtil.getDefault().init(context);
        mKeyMapping = new KeyMapping();
        mPreview = findViewById(R.id.tv_preview);
        mViewHideKeyboard = findViewById(R.id.view_hide_keyboard);
        isShowOrHideView(mPreview, false);
        initKeyboard();
        initSpecialKey();
        initBaseKeyboard();
        setInputType(KEYBOARD_BASE_CODE);
    }

    private void initBaseKeyboard() {
        keyboardBase = findViewById(R.id.ll_keyboard_base);
        keyboardSymbol = findViewById(R.id.ll_keyboard_symbol);
        keyboardSymbol2 = findViewById(R.id.ll_keyboard_symbol_2);
        keyboardWin = findViewById(R.id.ll_keyboard_win);
        keyboardWin2 = findViewById(R.id.ll_keyboard_win_2);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initKeyboard() {
        // Clearing instead of reallocating keeps a repeated call from adding the same keys twice.
        if (null == mKeyboardList) {
            mKeyboardList = new ArrayList<>();
        } else {
            mKeyboardList.clear();
        }
        FrameLayout fl_key_root_container = findViewById(R.id.fl_key_root_container);
        // Consumes touches that no key handles, so they do not fall through to views under the
        // keyboard.
        fl_key_root_container.setOnTouchListener((v, event) -> true);
        int rootCount = fl_key_root_container.getChildCount();
        // Expects three levels (container, LinearLayout panels, LinearLayout rows, then keys); a
        // non-LinearLayout child at either of the first two levels throws ClassCastException here.
        for (int i = 0; i < rootCount; i++) {
            View view = fl_key_root_container.getChildAt(i);
            LinearLayout layout = (LinearLayout) view;
            int linCount = layout.getChildCount();
            for (int j = 0; j < linCount; j++) {
                View linView = layout.getChildAt(j);
                LinearLayout linearLayout = (LinearLayout) linView;
                int keyLayoutCount = linearLayout.getChildCount();
                for (int k = 0; k < keyLayoutCount; k++) {
                    View keyLayout = linearLayout.getChildAt(k);
                    if (keyLayout instanceof Keyboard) {
                        Keyboard keyboard = (Keyboard) keyLayout;
                        keyboard.setListener(this);
                        // Only the lower-case letter range is collected, because only these keys
                        // change code and label on a case switch.
                        if (keyboard.getCode() >= 97 && keyboard.getCode() <= 122) {
                            mKeyboardList.add(keyboard);
                        }
                    }
                }
            }
        }
        // Reapplies the current flag (true by default) now that the hide view exists.
        setAutoClickBlankHide(autoClickBlankHide);
    }

    /**
     * Every ID here must exist in the inflated layout, or findViewById returns null and the
     * setOnClickListener call throws.
     */
    private void initSpecialKey() {
        List<Integer> idLattic = new ArrayList<>();
        idLattic.add(R.id.kb_shift);
        idLattic.add(R.id.kb_symbol);
        idLattic.add(R.id.kb_win);
        idLattic.add(R.id.kb_symbol_next);
        idLattic.add(R.id.kb_symbol_return);
        idLattic.add(R.id.kb_symbol_2_return);
        idLattic.add(R.id.kb_symbol_2_previous);
        idLattic.add(R.id.kb_win_next);
        idLattic.add(R.id.kb_win_return);
        idLattic.add(R.id.kb_win_2_return);
        idLattic.add(R.id.kb_win_2_previous);
        idLattic.add(R.id.kb_ctrl_l);
        idLattic.add(R.id.kb_ctrl_r);
        idLattic.add(R.id.kb_alt_l);
        idLattic.add(R.id.kb_alt_r);
        idLattic.add(R.id.kb_win_2_next);
        idLattic.add(R.id.kb_win_previous);
        idLattic.add(R.id.kb_symbol_previous);
        idLattic.add(R.id.kb_symbol_2_next);
        for (int id : idLattic) {
            findViewById(id).setOnClickListener(this);
        }

        keyboard_ctrl_l = findViewById(R.id.kb_ctrl_l);
        keyboard_ctrl_r = findViewById(R.id.kb_ctrl_r);
        keyboard_alt_l = findViewById(R.id.kb_alt_l);
        keyboard_alt_r = findViewById(R.id.kb_alt_r);
        keyboard_shift = findViewById(R.id.kb_shift);
    }

    @Override
    public void onClick(View v) {
        // Only Keyboard views are handled; each branch matches the key's code against an integer
        // resource.
        if (v instanceof Keyboard) {
            Keyboard keyboard = (Keyboard) v;
            int keyId = keyboard.getCode();
            if (keyId == getInteger(R.integer.key_capital)) {
                switchCNOrEN();
            } else if (keyId == getInteger(R.integer.key_symbol)) {
                setInputType(KEYBOARD_SYMBOL_CODE);
            } else if (keyId == getInteger(R.integer.key_win)) {
                setInputType(KEYBOARD_WIN_CODE);
            } else if (keyId == getInteger(R.integer.key_upturning)) {
                if (currentInputType == KEYBOARD_SYMBOL2_CODE) {
                    setInputType(KEYBOARD_SYMBOL_CODE);
                } else if (currentInputType == KEYBOARD_WIN2_CODE) {
                    setInputType(KEYBOARD_WIN_CODE);
                }
            } else if (keyId == getInteger(R.integer.key_page_down)) {
                if (currentInputType == KEYBOARD_SYMBOL_CODE) {
                    setInputType(KEYBOARD_SYMBOL2_CODE);
                } else if (currentInputType == KEYBOARD_WIN_CODE) {
                    setInputType(KEYBOARD_WIN2_CODE);
                }
            } else if (keyId == getInteger(R.integer.key_symbol_return) || keyId == getInteger(R.integer.key_win_back)) {
                setInputType(KEYBOARD_BASE_CODE);
            } else if (keyId == getInteger(R.integer.key_symbol_3002) || keyId == getInteger(R.integer.key_symbol_3003)
                    || keyId == getInteger(R.integer.key_symbol_3006) || keyId == getInteger(R.integer.key_symbol_3007)) {        // 控制\alt
                specialKey(keyboard);
                if (switchCN_EN) {
                    switchCNOrEN();
                }
            }
        }
    }

    private int dp2px(float dpValue) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to nearest: 80dp at density 2.75 gives 220 + 0.5 = 220.5, cast to 220.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Returns a boxed Integer; the == comparisons with int codes unbox it.
     */
    private Integer getInteger(@IntegerRes int id) {
        return DLKeyboardUtil.getDefault().getInteger(id);
    }

    private void isShowOrHideView(View view, boolean isShow) {
        if (view != null) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onKeyDown(Keyboard keyboard, int keyCode) {
        // When checkKey accepts the code, each latched modifier goes through specialKey, which
        // flips it back to false, restores its background and sends its up codes, all before this
        // key's down codes.
        if (mKeyMapping.checkKey(keyCode)) {
            // 输入的是合键 ,先查看CTRL+ALT
            if (leftCtrlDown) {
                specialKey(keyboard_ctrl_l);
            }
            if (rightCtrlDown) {
                specialKey(keyboard_ctrl_r);
            }
            if (leftAltDown) {
                specialKey(keyboard_alt_l);
            }
            if (rightAltDown) {
                specialKey(keyboard_alt_r);
            }
        }
        // The preview is updated before any codes go out.
        showPreView(keyboard, keyCode);
        Log.i(TAG, "keyboard text " + keyboard.getText().toString() + " keyCode " + keyCode);
        // The list can contain key_unknow entries; sendKeyCode drops them.
        List<Integer> listCode = mKeyMapping.getKeyCodeList(keyCode, true);
        sendKeyCode(listCode, true);
    }

    @Override
    public void onKeyUp(int keyCode) {
        // Any key release hides the preview shown by onKeyDown.
        isShowOrHideView(mPreview, false);
        // 快捷输入 "www." 与 ".com"
        if (keyCode == getInteger(R.integer.key_www_point)) {
            sendKey('w');
            sendKey('w');
            sendKey('w');
            sendKey(getInteger(R.integer.key_symbol_29));
        } else if (keyCode == getInteger(R.integer.key_point_com)) {
            sendKey(getInteger(R.integer.key_symbol_29));
            sendKey('c');
            sendKey('o');
            sendKey('m');
        } else {
            List<Integer> listCode = mKeyMapping.getKeyCodeList(keyCode, false);
            sendKeyCode(listCode, false);
        }
    }

    /**
     * A full press: the down-mapped list is sent as downs, then that same list as ups.
     */
    private void sendKey(int keyCode) {
        List<Integer> listCode = mKeyMapping.getKeyCodeList(keyCode, true);
        sendKeyCode(listCode, true);
        sendKeyCode(listCode, false);
    }

    private void sendKeyCode(List<Integer> mKeyCode, boolean isDown) {
        for (int keyCode : mKeyCode) {
            // Placeholder codes are filtered per element, so a list of only unknown codes sends
            // nothing.
            if (keyCode != getInteger(R.integer.key_unknow)) {
                if (isDown) {
                    mDLKeyboardListener.onKeyDown(keyCode);
                } else {
                    mDLKeyboardListener.onKeyUp(keyCode);
                }
            }
        }
    }

    /**
     * Each panel is visible only when its code matches; a code outside the five would hide all
     * panels.
     */
    private void setInputType(int code) {
        currentInputType = code;
        isShowOrHideView(keyboardBase, code == KEYBOARD_BASE_CODE);
        isShowOrHideView(keyboardSymbol, code == KEYBOARD_SYMBOL_CODE);
        isShowOrHideView(keyboardSymbol2, code == KEYBOARD_SYMBOL2_CODE);
        isShowOrHideView(keyboardWin, code == KEYBOARD_WIN_CODE);
        isShowOrHideView(keyboardWin2, code == KEYBOARD_WIN2_CODE);
    }

    private void setKeyboardBackground(Keyboard keyboard, boolean isDown) {
        if (isDown) {
            keyboard.setBackgroundResource(R.drawable.dl_key_bg_cancel);
        } else {
            keyboard.setBackgroundResource(R.drawable.dl_key_bg);
        }
    }

    private void showPreView(Keyboard keyboard, int keyCode) {
        // Keys on the win panels never show a preview.
        if (currentInputType != KEYBOARD_WIN_CODE && currentInputType != KEYBOARD_WIN2_CODE) {
            // Rebuilt on every press; contains uses Integer.equals on the autoboxed keyCode, so
            // boxed-value identity does not matter.
            Integer[] keys = new Integer[]{getInteger(R.integer.key_capital), getInteger(R.integer.key_delete)
                    , getInteger(R.integer.key_spacing), getInteger(R.integer.key_confirm)
                    , -3, getInteger(R.integer.key_input)
                    , getInteger(R.integer.key_language), getInteger(R.integer.key_symbol_language)
                    , getInteger(R.integer.key_symbol_1018), getInteger(R.integer.key_symbol)
                    , getInteger(R.integer.key_line_feed), -1008
                    , getInteger(R.integer.key_symbol_return), getInteger(R.integer.key_win_back), getInteger(R.integer.key_win)
                    , getInteger(R.integer.key_upturning), getInteger(R.integer.key_page_down)};
            List<Integer> keyCodes = Arrays.asList(keys);
            if (!keyCodes.contains(keyCode)) {        // 如果不在上面的列表中，显示预览
                mPreview.setText(keyboard.getText().toString());
                showPreView(keyboard);
            }
        }
    }

    /**
     * For the four modifier codes, the latch flips, the background shows the latched state, and
     * the mapped codes go out as downs when latching and as ups when releasing; any other code is
     * ignored.
     */
    private void specialKey(Keyboard keyboard) {
        int keyCode = keyboard.getCode();
        if (keyCode == getInteger(R.integer.key_symbol_3002)) {           // Ctrl_L
            leftCtrlDown = !leftCtrlDown;
            setKeyboardBackground(keyboard, leftCtrlDown);
            sendKeyCode(mKeyMapping.getKeyCodeList(keyCode, leftCtrlDown), leftCtrlDown);
        } else if (keyCode == getInteger(R.integer.key_symbol_3003)) {       // Ctrl_R
            rightCtrlDown = !rightCtrlDown;
            setKeyboardBackground(keyboard, rightCtrlDown);
            sendKeyCode(mKeyMapping.getKeyCodeList(keyCode, rightCtrlDown), rightCtrlDown);
        } else if (keyCode == getInteger(R.integer.key_symbol_3006)) {     // Alt_L
            leftAltDown = !leftAltDown;
            setKeyboardBackground(keyboard, leftAltDown);
            sendKeyCode(mKeyMapping.getKeyCodeList(keyCode, leftAltDown), leftAltDown);
        } else if (keyCode == getInteger(R.integer.key_symbol_3007)) {        // Alt_R
            rightAltDown = !rightAltDown;
            setKeyboardBackground(keyboard, rightAltDown);
            sendKeyCode(mKeyMapping.getKeyCodeList(keyCode, rightAltDown), rightAltDown);
        }
    }

    private void switchCNOrEN() {
        // Once letters become upper case, the shift key's label shows the lower-case string,
        // naming the case it switches to next.
        switchCN_EN = !switchCN_EN;
        if (switchCN_EN) {
            keyboard_shift.setText(R.string.dl_key_lower_case);
        } else {
            keyboard_shift.setText(R.string.dl_key_capital);
        }
        switchKeyboardTextCase();
    }

    /**
     * Trace: 'a' is 97; with switchCN_EN true it becomes 65 and its label becomes "A"; the next
     * toggle adds 32 back to 97. Correct codes depend on the flag alternating with each call.
     */
    private void switchKeyboardTextCase() {
        for (Keyboard key : mKeyboardList) {
            int keyCode = key.getCode();
            key.setCode(keyCode + (switchCN_EN ? -32 : 32));
            byte[] bytes = new byte[1];
            bytes[0] = (byte) key.getCode();
            // The label is built from the single byte of the new code, which in the ASCII letter
            // range is that same character.
            key.setText(new String(bytes));
        }
    }

    private View mViewHideKeyboard;
    private boolean autoClickBlankHide = true;

    /**
     * Turning this off also clears clickability, because setting a click listener earlier made the
     * view clickable.
     */
    public void setAutoClickBlankHide(boolean autoClickBlankHide) {
        this.autoClickBlankHide = autoClickBlankHide;
        if (autoClickBlankHide) {
            mViewHideKeyboard.setOnClickListener(v -> {
                // Unlike sendKeyCode, this path tolerates an unset listener.
                if (mDLKeyboardListener != null) {
                    mDLKeyboardListener.onKeyDown(HIDE_KEYBOARD_CODE);
                }
            });
        } else {
            mViewHideKeyboard.setOnClickListener(null);
            mViewHideKeyboard.setClickable(false);
        }
    }

    /**
     * Must be called before any key event; sendKeyCode uses this field unchecked.
     */
    public void setDLKeyboardListener(DLKeyboardViewListener mDLKeyboardListener) {
        this.mDLKeyboardListener = mDLKeyboardListener;
    }

    /**
     * Centres the preview horizontally over the key using a fixed 80dp width, with translations
     * relative to the cached preview position. Example: key left 200, width 100, density 2 gives
     * centre 250 and width 160, so with the preview at x=0 the translation is 250 - 80 - 0 = 170.
     */
    private void showPreView(Keyboard keyboard) {
        int[] keyLocation = new int[2];
        if (mPreviewLocation == null) {
            mPreviewLocation = new int[2];
            mPreview.getLocationOnScreen(mPreviewLocation);
        }
        keyboard.getLocationOnScreen(keyLocation);
        int keyLeft = keyLocation[0];
        int keyCenterX = keyLeft + keyboard.getWidth() / 2;
        int keyHeight = keyboard.getHeight();
        int previewWidth = dp2px(80);
        int previewHeight = mPreview.getHeight();
        float transX = keyCenterX - previewWidth / 2 - mPreviewLocation[0];
        mPreview.setTranslationX(transX);
        // Example: key top 500, preview height 100, key height 90, preview at y=0 gives
        // 500 - 100 - 30 - 0 = 370, which places the preview above the key.
        float transY = keyLocation[1] - previewHeight - keyHeight / 3 - mPreviewLocation[1];
        mPreview.setTranslationY(transY);
        isShowOrHideView(mPreview, true);
    }

}
