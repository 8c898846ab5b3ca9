/*
 * Base model for a layout button. Subclasses extend initWithKey and reuse setSizeCentered to
 * change the size while staying centred. clone copies any subclass through Gson.
 */
package com.obnodex.keyboard.model;

import com.google.gson.Gson;

/**
 * One button of a layout as the JSON config holds it. Geometry is text: UI points on a 1920-wide
 * design, or a fraction of the parent followed by "%" (see EditUtil.absoluteFloatValue).
 */
public class BaseButtonModel implements Cloneable {
    public String key;
    public String left;
    public String top;
    public String width;
    public String height;

    /**
     * Defaults for a new button: a 100-point square in the middle of the 1920 x 1080 design.
     */
    public void initWithKey(String key) {
        this.key = key;
        setSizeCentered(100);
    }

    protected final void setSizeCentered(int size) {
        width = String.valueOf(size);
        height = width;
        // Example: size 100 gives left 910 and top 490. For odd sizes, integer division drops the
        // half point.
        left = String.valueOf((1920 - size) / 2);
        top = String.valueOf((1080 - size) / 2);
    }

    /**
     * Deep copy of the same runtime class, made through the model's own JSON form.
     */
    @Override
    public BaseButtonModel clone() {
        Gson gson = new Gson();
        // Only fields that Gson serializes are copied. getClass keeps the copy's type, so a
        // DpadButtonModel clone is still a DpadButtonModel with its own buttonList.
        return gson.fromJson(gson.toJson(this), getClass());
    }
}
