/*
 * Non-clickable view of a stick model, filled from the model in its constructor through
 * updateWithModel.
 */
package com.obnodex.keyboard.view;

import android.content.Context;

import com.obnodex.keyboard.model.StickButtonModel;

/**
 * 摇杆: the outer ring and the knob of a stick, placed from its top-left corner.
 */
public class StickButtonView extends CompoundButtonView {

    public StickButtonView(Context context, StickButtonModel model) {
        super(context);
        setClickable(false);
        updateWithModel(model);
    }
}
