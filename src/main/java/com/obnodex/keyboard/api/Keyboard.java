/*
 * Abstract sink for key presses and releases. An overload tells left from right, and two reset
 * calls are left to subclasses.
 */
package com.obnodex.keyboard.api;

/**
 * Receives the keyboard keys of the virtual gamepad (Windows virtual-key codes).
 */
public abstract class Keyboard {

    public abstract void onKeyboard(int keyCode, boolean isDown);

    /**
     * For keys that exist on both sides of a keyboard (Shift 16, Ctrl 17, Alt 93).
     */
    public abstract void onKeyboard(int keyCode, boolean isDown, boolean isLeft);

    public abstract void resetKeyboard();

    public abstract void resetKeyboardCapsLock();
}
