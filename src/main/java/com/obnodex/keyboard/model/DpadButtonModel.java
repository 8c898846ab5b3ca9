/*
 * Builds a direction pad. After the compound defaults are applied, the key selects one of three
 * key sets and icon families. One NormalButtonModel per direction is then created in buttonList.
 */
package com.obnodex.keyboard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Four direction keys in the order up, right, down, left.
 */
public class DpadButtonModel extends CompoundButtonModel {
    public List<NormalButtonModel> buttonList;
    public String textColor;
    public String textSize;

    @Override
    public void initWithKey(String key) {
        super.initWithKey(key);
        String[] keys;
        String outer;
        String inner;
        // Any key other than the two named ones falls back to the gamepad set, and so does a null
        // key.
        if ("dpad_wdsa".equals(key)) {
            keys = new String[]{"keyboard_w", "keyboard_d", "keyboard_s", "keyboard_a"};
            outer = "tcg_dpad_outer_wdsa";
            inner = "tcg_dpad_inner";
        } else if ("dpad_↑→↓←".equals(key)) {
            keys = new String[]{"keyboard_↑", "keyboard_→", "keyboard_↓", "keyboard_←"};
            outer = "tcg_dpad_outer_updown";
            inner = "tcg_dpad_inner";
        } else {
            keys = new String[]{"gamepad_↑", "gamepad_→", "gamepad_↓", "gamepad_←"};
            outer = "tcg_dpad_outer_xbox";
            inner = "tcg_dpad_inner_xbox";
        }
        outerIconName = outer;
        // Example: the gamepad set gives tcg_dpad_inner_xbox_normal and
        // tcg_dpad_inner_xbox_pressed.
        innerNormalIconName = inner + "_normal";
        innerPressedIconName = inner + "_pressed";
        buttonList = new ArrayList<>();
        for (String k : keys) {
            NormalButtonModel button = new NormalButtonModel();
            // Only key and clickMode are set on each child here; initWithKey is not called for the
            // children.
            button.key = k;
            button.clickMode = "0";
            buttonList.add(button);
        }
    }
}
