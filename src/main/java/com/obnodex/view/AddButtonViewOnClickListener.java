/*
 * Click handler for the add-button screen's done button: it closes the screen without a result by
 * calling its edit listener with false and null, if one is set.
 */
package com.obnodex.view;

import android.view.View;

import com.obnodex.keyboard.view.BaseEditView;

public class AddButtonViewOnClickListener implements View.OnClickListener {
    public final AddButtonView mAddButtonView;

    public AddButtonViewOnClickListener(AddButtonView addButtonView) {
        mAddButtonView = addButtonView;
    }

    @Override
    public void onClick(View v) {
        BaseEditView.OnEditListener listener = mAddButtonView.mEditListener;
        if (listener != null) listener.onFinishEdit(false, null);
    }
}
