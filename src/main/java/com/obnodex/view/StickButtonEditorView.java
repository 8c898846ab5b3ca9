/*
 * A stick button editor made by passing the context and model straight to BaseButtonEditorView.
 */
package com.obnodex.view;

import android.content.Context;

import com.obnodex.keyboard.model.BaseButtonModel;

public class StickButtonEditorView extends BaseButtonEditorView{
    public StickButtonEditorView(Context context, BaseButtonModel model) {
        super(context, model);
    }
}
