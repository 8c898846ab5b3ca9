/*
 * Subclass of BaseButtonEditorView that adds nothing, so its model gets the same resize slider and
 * centering.
 */
package com.obnodex.view;

import android.content.Context;

import com.obnodex.keyboard.model.BaseButtonModel;

public class DpadButtonEditorView extends BaseButtonEditorView {
    public DpadButtonEditorView(Context context, BaseButtonModel model) {
        super(context, model);
    }
}
