/*
 * Round control model that grows the base default square to 260 points, still centred, with an
 * inner radius of 50. The icon names are left for subclasses to set.
 */
package com.obnodex.keyboard.model;

/**
 * A round control: an outer ring of diameter width and an inner knob of radius innerRadius.
 */
public class CompoundButtonModel extends BaseButtonModel {
    public String innerRadius;
    public String outerIconName;
    public String innerNormalIconName;
    public String innerPressedIconName;

    @Override
    public void initWithKey(String key) {
        super.initWithKey(key);
        // Called after super so the 260 size replaces the base 100, giving left 830 and top 410.
        setSizeCentered(260);
        innerRadius = "50";
    }
}
