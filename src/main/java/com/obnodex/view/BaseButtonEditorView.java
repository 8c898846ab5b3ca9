/*
 * Editor for resizing one button: it shows a copy of the button centered above a slider and
 * rebuilds the button at a new size whenever the slider moves. Every size is computed from a clone
 * of the model taken at construction, so repeated slider moves do not compound. The menu button
 * reports success with the current button's model, and the return action reports a cancel.
 */
package com.obnodex.view;

import android.content.Context;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.BaseEditView;

import java.util.Collections;

public class BaseButtonEditorView extends BaseEditView {
    private EditorButton mEditButton;
    private BaseButtonModel origModel;

    public BaseButtonEditorView(Context context, BaseButtonModel model) {
        super(context);
        this.mEditButton = new EditorButton(context, model);
        this.addView(this.mEditButton);

        origModel = model.clone();
    }

    @Override
    protected void createSubviews() {
        this.addMenuButton(view -> {
            if (mEditListener != null) mEditListener.onFinishEdit(true, Collections.singletonList(mEditButton.model));
        });
        EditSeekBar seekBar = new EditSeekBar(getContext());
        this.addView(seekBar);
        seekBar.setProgressListener(new EditSeekBar.IProgressListener() {
            @Override
            public void onProgressChange(float value) {
                changeButtonSize(value);
            }
        });
    }

    /**
     * 改变按钮大小
     * @param value 在0.0-1.0之间
     */
    private void changeButtonSize(float value) {
        int width = (int) EditUtil.absoluteFloatValue(origModel.width, getWidth());
        float scale;
        // Slider value 0.5 maps to scale 1.0; below it scale is 0.5 + value (0 gives 0.5), and
        // above it scale is 2 * value (1 gives 2.0), so the button runs from half to double its
        // original width.
        if (value > 0.500001) {
            scale = 2.0f * value;
        } else {
            scale = 0.5f + value;
        }

        float percentWidth = scale * width / getWidth();

        BaseButtonModel model = origModel.clone();
        model.width = EditUtil.pixelPercentString(percentWidth);
        // Height is copied from the new width, so the resized button is always square.
        model.height = model.width;

        // The button view is replaced, not updated, so layoutSubviews must run afterwards to
        // position the new one.
        this.removeView(mEditButton);
        mEditButton = new EditorButton(getContext(), model);
        this.addView(mEditButton);

        layoutSubviews();
    }

    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) mEditListener.onFinishEdit(false, null);
    }

    @Override
    protected void layoutSubviews() {
        mEditButton.layoutView(getWidth(), getHeight());
        // Centers the button: on a 1000 px wide view with a 200 px button, x = (1000 - 200) / 2 =
        // 400.
        int x = (getWidth() - mEditButton.getWidth()) / 2;
        int y = (getHeight() - mEditButton.getHeight()) / 2;
        mEditButton.layout(x, y, x + mEditButton.getWidth(), y + mEditButton.getHeight());
    }
}
