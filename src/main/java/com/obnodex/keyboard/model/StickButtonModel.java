/*
 * Picks a stick's icons from its key: only "stick_right" gets the right knob icons, any other key
 * gets the left ones, and both share one outer ring.
 */
package com.obnodex.keyboard.model;

public class StickButtonModel extends CompoundButtonModel {

    @Override
    public void initWithKey(String key) {
        super.initWithKey(key);
        String side = "stick_right".equals(key) ? "right" : "left";
        outerIconName = "tcg_stick_outer_xbox";
        innerNormalIconName = "tcg_stick_" + side + "_normal";
        innerPressedIconName = "tcg_stick_" + side + "_pressed";
    }
}
