/*
 * Callback that receives a key code, whether it was released, and whether it is special.
 */
package com.obnodex.tcrgui.keyboard;

public interface IKeyboardListener {
    void onKey(int keyCode, boolean up, boolean specialKey);
}
