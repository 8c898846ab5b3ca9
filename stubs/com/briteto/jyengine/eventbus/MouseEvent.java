/*
 * Stand-in for the cloud-stream engine (com.briteto.jyengine, a renderer and input device not served here): the mouse state the app sends: cursor position, relative move, buttons and wheel.
 */
package com.briteto.jyengine.eventbus;

public class MouseEvent {
    public float x;
    public float y;
    public float x_rel;
    public float y_rel;
    public boolean leftButton;
    public boolean rightButton;
    public boolean scrollButton;
    /** Wheel step: 1 up, -1 down, 0 none. */
    public int scroll;

    public void set_leftButton(boolean down) { leftButton = down; }

    public void set_RightButton(boolean down) { rightButton = down; }

    public void set_ScrollButton(boolean down) { scrollButton = down; }

    public void set_scroll(int step) { scroll = step; }

    public MouseEvent copy() {
        MouseEvent copy = new MouseEvent();
        copy.x = x;
        copy.y = y;
        copy.x_rel = x_rel;
        copy.y_rel = y_rel;
        copy.leftButton = leftButton;
        copy.rightButton = rightButton;
        copy.scrollButton = scrollButton;
        copy.scroll = scroll;
        return copy;
    }
}
