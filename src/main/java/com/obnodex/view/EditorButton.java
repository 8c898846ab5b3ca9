/*
 * Wraps one keyboard button view so it can be dragged around an editing surface. The constructor
 * picks a normal, dpad or stick child view from the model's type. layoutView places the wrapper
 * from the model's position and size, taken against a given parent size. Touch handling moves the
 * wrapper, clamps it inside that parent and writes the new left and top back into the model. A
 * move past a small threshold cancels the click that would otherwise fire when the finger lifts.
 */
package com.obnodex.view;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.DpadButtonView;
import com.obnodex.keyboard.view.IBaseButtonView;
import com.obnodex.keyboard.view.NormalButtonView;
import com.obnodex.keyboard.view.StickButtonView;

import java.util.Locale;

public class EditorButton extends ViewGroup {
    private static final String TAG = "EditorButton";
    /**
     * When false, ACTION_MOVE is ignored, so the button stays in place but still gets its clicks.
     */
    public boolean canMove = true;
    /**
     * Raw screen coordinates of the last touch point that moved the button; each move delta is
     * measured from here.
     */
    private int mLastCenterX = 0;
    private int mLastCenterY = 0;

    /**
     * Parent bounds used to clamp drags and to turn pixel positions into fractions; layoutView
     * replaces them on each call.
     */
    private int parentWidth = 1920;
    private int parentHeight = 1080;

    /**
     * Set during a gesture once a move passes minMoveActionPixel, read by performClick, and
     * cleared on each ACTION_DOWN.
     */
    private boolean isMoveAction = false;

    /** 最小移动像素偏差 */
    private int minMoveActionPixel = 2;
    public BaseButtonModel model;
    private IBaseButtonView buttonView;

    public EditorButton(Context context, BaseButtonModel model) {
        super(context);
        // Drags write left and top into this.model; the child view below is built from the model
        // argument.
        this.model = model.clone();

        if (model instanceof NormalButtonModel) {
            buttonView = new NormalButtonView(context, ((NormalButtonModel)model).normalViewModel);
        } else if (model instanceof DpadButtonModel) {
            buttonView = new DpadButtonView(context, (DpadButtonModel) model);
        } else if (model instanceof StickButtonModel) {
            buttonView = new StickButtonView(context, (StickButtonModel) model);
        } else {
            Log.e(TAG, String.format(Locale.ENGLISH, "mode:%s is not handled.", model));
        }

        // Lets the child draw outside the wrapper's bounds.
        setClipChildren(false);
        if (buttonView != null) {
            addView((View) buttonView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 摆放每个按钮元素
     **/
    public void layoutView(int parentWidth, int parentHeight) {
        if (model != null) {
            // The drag threshold is rescaled through EditUtil.absoluteValue on each layout.
            minMoveActionPixel = EditUtil.absoluteValue(2);

            this.parentWidth = parentWidth;
            this.parentHeight = parentHeight;
            // Each edge comes from a model value converted by EditUtil.absoluteFloatValue, using
            // the parent dimension passed alongside it.
            int left = (int)EditUtil.absoluteFloatValue(model.left, parentWidth);
            int top = (int)EditUtil.absoluteFloatValue(model.top, parentHeight);
            int right = left + (int)EditUtil.absoluteFloatValue(model.width, parentWidth);
            int bottom = top + (int)EditUtil.absoluteFloatValue(model.height, parentWidth);
            layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child fills the wrapper, and its own layoutView gets the wrapper's current size.
        buttonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Storing the start point and clearing isMoveAction means each gesture starts with
                // a zero delta and with the click allowed.
                mLastCenterX = (int)event.getRawX();
                mLastCenterY = (int)event.getRawY();
                isMoveAction = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (!canMove) {
                    break;
                }
                int rawX = (int)event.getRawX();
                int rawY = (int)event.getRawY();

                // Example: left 100, previous raw x 500 and new raw x 530 give newLeft 130; with
                // parentWidth 1920 and width 200, the clamp keeps it between 0 and 1720.
                int newLeft = getLeft() + (rawX - mLastCenterX);
                int newTop = getTop() + (rawY - mLastCenterY);
                newLeft = Math.max(Math.min(newLeft, parentWidth - getWidth()), 0);
                newTop = Math.max(Math.min(newTop, parentHeight - getHeight()), 0);
                // If clamping leaves the position unchanged, the last point is not updated, so
                // later moves are still measured from where the button stopped.
                if (newLeft != getLeft() || newTop != getTop()) {
                    // A shift smaller than the threshold still moves the button but does not
                    // cancel the click.
                    if (Math.abs(rawX - mLastCenterX) >= minMoveActionPixel || Math.abs(rawY - mLastCenterY) >= minMoveActionPixel) {
                        isMoveAction = true;
                    }
                    layout(newLeft, newTop, newLeft + getWidth(), newTop + getHeight());
                    mLastCenterX = rawX;
                    mLastCenterY = rawY;

                    // 修改数据模型
                    model.left = EditUtil.pixelPercentString((float) newLeft / parentWidth);
                    // The stored top, like the left above, is the pixel offset as a fraction of
                    // the parent size, formatted by EditUtil.pixelPercentString.
                    model.top = EditUtil.pixelPercentString((float) newTop / parentHeight);
                }
                break;
            }

        }
        // Handing the event to the base View keeps its pressed state and the click on release,
        // which goes through performClick.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Returning false here stops the click listener after a real drag.
        if  (isMoveAction) {
            return false;
        }
        return super.performClick();
    }
}
