/*
 * Stand-in for the cloud-stream engine (com.briteto.jyengine, a renderer and input device not served here): the gamepad state the app sends, in XInput's layout (sticks, button mask, triggers).
 */
package com.briteto.jyengine.input;

public class tController {
    public final int index;
    public short LX, LY, RX, RY;
    public short wButtons;
    public byte bLeftTrigger, bRightTrigger;

    public tController(int index) {
        this.index = index;
    }

    public tController copy() {
        tController copy = new tController(index);
        copy.LX = LX;
        copy.LY = LY;
        copy.RX = RX;
        copy.RY = RY;
        copy.wButtons = wButtons;
        copy.bLeftTrigger = bLeftTrigger;
        copy.bRightTrigger = bRightTrigger;
        return copy;
    }
}
