/*
 * Callback pair: key down with its keyboard, and key up by code.
 */
package com.obnodex.tcrgui.textkeyboard;

public interface DLKeyboardListener {

    void onKeyDown(Keyboard keyboard, int primaryCode);

    void onKeyUp(int primaryCode);
}
