package com.obnodex.tcrgui.textkeyboard;

/**
 * Receives codes from DLKeyboardView. onKeyDown also receives HIDE_KEYBOARD_CODE on a blank-area
 * tap.
 */
public interface DLKeyboardViewListener {
    /**
     * 按下
     * @param keyCode
     */
    void onKeyDown(int keyCode);

    /**
     * 抬起
     * @param keyCode
     */
    void onKeyUp(int keyCode);
}
