/*
 * Fills a key's model from its key name. Click mode starts at "0", and one icon base name yields
 * both looks; the pressed look changes only the icon and the text colour, and the text is set on
 * the normal look alone.
 */
package com.obnodex.keyboard.model;

/**
 * A single key. clickMode is the name of an IBaseButton.ClickMode ("0" normal, "1" instant,
 * "2" hold).
 */
public class NormalButtonModel extends BaseButtonModel {
    public String clickMode;
    public NormalButtonViewModel normalViewModel = new NormalButtonViewModel();
    public NormalButtonViewModel pressedViewModel = new NormalButtonViewModel();

    @Override
    public void initWithKey(String key) {
        // Goes through the two-argument overload, so a subclass that overrides that overload also
        // covers this entry point.
        initWithKey(key, "");
    }

    /**
     * Mouse, PS4, start and select keys get their own icons (tcg_mouse_left_normal, ...); every
     * other key gets the round tcg_normal_btn with its text.
     */
    public void initWithKey(String key, String text) {
        super.initWithKey(key);
        clickMode = "0";
        String icon = "tcg_normal_btn";
        if (key.startsWith("mouse_")) {
            // Only the part after the last underscore is kept: "mouse_left" gives
            // "tcg_mouse_left", and "mouse_a_b" gives "tcg_mouse_b".
            icon = "tcg_mouse_" + key.substring(key.lastIndexOf('_') + 1);
        } else if (key.startsWith("gamepad_ps4_")) {
            icon = "tcg_ps4_" + key.substring("gamepad_ps4_".length());
        } else if (key.equals("gamepad_start") || key.equals("gamepad_select")) {
            icon = "tcg_" + key;
        }
        normalViewModel.iconFileName = icon + "_normal";
        normalViewModel.textColor = "#FFFFFFFF";
        // A null text becomes "", so the normal look never holds a null text.
        normalViewModel.textContent = text == null ? "" : text;
        pressedViewModel.iconFileName = icon + "_pressed";
        pressedViewModel.textColor = "#FF2684FF";
    }
}
