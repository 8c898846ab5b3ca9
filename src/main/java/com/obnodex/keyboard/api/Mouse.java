/*
 * Abstract sink for mouse button presses and releases, named by KeyType, and for wheel notches.
 */
package com.obnodex.keyboard.api;

/**
 * Receives the mouse buttons and the wheel of the virtual gamepad.
 */
public abstract class Mouse {
    public enum KeyType {
        LEFT, RIGHT, MIDDLE, BACKWARD, FORWARD
    }

    public abstract void onMouseKey(KeyType keyType, boolean isDown);

    /**
     * 1 for one notch up, -1 for one notch down.
     */
    public abstract void onMouseScroll(float direction);
}
