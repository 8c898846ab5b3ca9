/*
 * Trigger key model that, through either initWithKey entry, stores maxValue "255" and damperStep
 * "2" as strings after the normal-key setup.
 */
package com.obnodex.keyboard.model;

/**
 * LT / RT: the value ramps by damperStep per millisecond up to maxValue (TriggerButton).
 */
public class TriggerButtonModel extends NormalButtonModel {
    public String maxValue;
    public String damperStep;

    @Override
    public void initWithKey(String key, String text) {
        super.initWithKey(key, text);
        maxValue = "255";
        damperStep = "2";
    }
}
