/*
 * Holds one button state's look as strings; NormalButtonModel sets icon, text colour and text, and
 * leaves bgColor and textSize unset.
 */
package com.obnodex.keyboard.model;

/**
 * The look of a normal button in one state. Empty fields keep the look of the other state.
 */
public class NormalButtonViewModel extends BaseButtonModel {
    public String bgColor;
    public String iconFileName;
    public String textColor;
    public String textContent;
    public String textSize;
}
