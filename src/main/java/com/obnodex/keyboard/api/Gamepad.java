/*
 * Abstract sink for virtual gamepad input. Subclasses receive button masks, stick positions and
 * trigger values, with KeyType telling which stick or trigger sent them.
 */
package com.obnodex.keyboard.api;

/**
 * Receives the controller input of the virtual gamepad in XInput terms.
 */
public abstract class Gamepad {
    public enum KeyType {
        LS, RS, LT, RT
    }

    /**
     * keyNumber is the XInput button mask (A 4096, B 8192, LB 256, start 16, ...).
     */
    public abstract void onGamepadKey(int keyNumber, boolean isDown);

    /**
     * x and y within about ±32766, y growing upward.
     */
    public abstract void onGamepadStick(KeyType keyType, int x, int y);

    /**
     * x from 0 to the trigger's maximum value.
     */
    public abstract void onGamepadTrigger(KeyType keyType, int x, boolean isDown);
}
