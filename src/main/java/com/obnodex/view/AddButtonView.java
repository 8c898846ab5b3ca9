/*
 * Screen for adding a new button: it shows a title bar with a done button and one selection panel
 * chosen by button type, and reports the outcome through the inherited edit listener. Picking an
 * item in the panel reports success with that one item. The done button and the return action both
 * report no change with a null list. Touches are consumed here so they do not reach views
 * underneath.
 */
package com.obnodex.view;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.BaseEditView;
import com.obnodex.keyboard.view.MenuButtonView;

import java.util.Collections;

/**
 * 添加按钮
 */
public class AddButtonView extends BaseEditView {
    /**
     * Read by createSubviews to pick the selection panel; any value other than 0, 1 or 2 leaves
     * the screen without a panel and only logs an error.
     */
    public final int mButtonType;

    public AddButtonView(Context context, int buttonType) {
        super(context);

        mButtonType = buttonType;
    }

    @Override
    protected void createSubviews() {
        // 编辑完成
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        params.topMargin = EditUtil.absoluteValue(24);
        params.rightMargin = EditUtil.absoluteValue(30);
        MenuButtonView doneButton = new MenuButtonView(getContext(), "完成");
        mTitleView.addView(doneButton, params);
        // Done does not save anything: its listener reports onFinishEdit(false, null), the same
        // result as the return action.
        doneButton.setOnClickListener(new AddButtonViewOnClickListener(this));

        setTitleContent("点击添加按钮");

        // 选择edit view：0 键盘，1 鼠标，2 XBox
        ButtonSelectView selectView = null;
        Context context = getContext();
        if (mButtonType == 0) {
            selectView = new KeyboardSelectView(context);
        } else if (mButtonType == 1) {
            selectView = new MouseButtonSelectView(context);
        } else if (mButtonType == 2) {
            selectView = new XBoxButtonSelectView(context);
        }
        if (selectView != null) {
            // Each picked item finishes the edit at once with a one-element list; nothing is
            // reported while no edit listener is set.
            selectView.setKeyboardListener(item -> {
                if (mEditListener != null) mEditListener.onFinishEdit(true, Collections.singletonList(item));
            });
            this.addView(selectView);
        } else {
            Log.e("AddNewButtonView", "cannot create select view for:" + mButtonType);
        }
    }

    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) mEditListener.onFinishEdit(false, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 屏蔽点击事件透传
        super.dispatchTouchEvent(event);
        // Returning true whatever the children did marks every touch as handled, so none reaches
        // the views behind this one.
        return true;
    }

    @Override
    protected void layoutSubviews() {
    }
}
