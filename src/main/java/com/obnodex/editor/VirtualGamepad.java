/*
 * Builds the playable buttons from modelList at its first layout and lays them out across the full
 * size on every later layout. A full-size child at index 0 forwards touches on empty areas to the
 * touch delegate. Buttons are created only once, so modelList and the instruction listener must be
 * set before the first layout.
 */
package com.obnodex.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.tcrgamepad.IGamepadTouchDelegate;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.ArrayList;
import java.util.List;

public class VirtualGamepad extends FrameLayout {
    private boolean isInited = false;

    public List<BaseButtonModel> modelList;

    private List<IBaseButton> buttonList;

    public boolean hasGamepadButton = false;
    private IGamepadTouchDelegate mTouchDelegate;
    private IBaseButton.OnInstructionListener instructionListener;

    public VirtualGamepad(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);

        setBackgroundColor(Color.TRANSPARENT);
        initTouchDelegate(context);
        modelList = new ArrayList<>();
        buttonList = new ArrayList<>();
    }

    /**
     * 添加点击响应区
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouchDelegate(Context context) {
        View touchView = new FrameLayout(context);
        // When no delegate is set, the listener returns false and the touch is not consumed.
        touchView.setOnTouchListener((view, motionEvent) -> mTouchDelegate != null && mTouchDelegate.onTouch(view, motionEvent));

        addView(touchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Buttons are built only on the first layout, so later changes to modelList have no
        // effect.
        if (!isInited) {
            if (EditUtil.editorParentViewWidth != getWidth()) {
                EditUtil.editorParentViewWidth = getWidth();
                // Shared scale from a 1920-unit-wide design to real pixels; for example, a width
                // of 1280 gives 1280 / 1920 ≈ 0.667.
                EditUtil.pixelPerUIPoint = (float) getWidth() / 1920;
            }
            // Starts at 1, so buttons sit above the touch view at index 0. Because index always
            // equals the current child count, a normal button is appended. For example, after
            // touch view, A and a direction pad D (inserted at 1, which pushes A to 2), index 3
            // appends the next button at the end.
            int index = 1;
            if (modelList != null) {
                for (BaseButtonModel it : modelList) {
                    IBaseButton view = EditFactory.createButton(getContext(), it);
                    if (view != null) {
                        if (null != instructionListener) {
                            view.setOnInstructionListener(instructionListener);
                        }
                        // 方向键层级最低
                        if (it instanceof DpadButtonModel) {
                            addView((View) view, 1);
                        } else {
                            addView((View) view, index);
                        }
                        index++;
                        buttonList.add(view);
                    }
                }
            }
            isInited = true;
        }
        for (var it : buttonList) {
            it.layoutView(0, 0, getWidth(), getHeight());
        }
    }

    public void setGamePadTouchDelegate(IGamepadTouchDelegate delegate) {
        mTouchDelegate = delegate;
    }

    public void setOnInstructionListener(IBaseButton.OnInstructionListener listener) {
        this.instructionListener = listener;
    }
}
