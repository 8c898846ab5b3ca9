/*
 * Callback that GamepadManager hands to every overlay it builds, so touches between the buttons
 * reach the host.
 */
package com.obnodex.keyboard.tcrgamepad;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gets the touches that land on the gamepad overlay outside every button.
 */
public interface IGamepadTouchDelegate {
    boolean onTouch(View view, MotionEvent event);
}
