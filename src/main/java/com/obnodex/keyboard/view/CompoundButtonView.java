/*
 * Draws a round control made of an outer ring bitmap and a smaller inner knob bitmap, sized from a
 * CompoundButtonModel through the EditUtil scale. updateWithModel fixes the radii and rectangles
 * and loads the icons, and layoutView then sizes the view to the outer diameter. While the control
 * is pressed, callers move the knob with setInnerCenter in parent coordinates, and
 * setPressedStatus(false) snaps it back to the centre.
 */
package com.obnodex.keyboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.CompoundButtonModel;
import com.obnodex.keyboard.utils.EditUtil;

/**
 * 复合按键控件: 包含了外圈和摇杆
 */
public class CompoundButtonView extends View implements IBaseButtonView {
    private static final String TAG = "CompoundButtonView";

    /**
     * Both radii are in pixels; mCenterX and mCenterY are in the parent's coordinates.
     */
    public int mOuterRadius;
    public int mInnerRadius;
    public int mCenterX;
    public int mCenterY;
    protected Rect mOuterRect;
    protected Rect mInnerRect;
    protected Bitmap mOuterBitmap;
    protected Bitmap mInnerNormalBitmap;
    protected Bitmap mInnerPressedBitmap;
    protected Bitmap mInnerBitmap;

    public CompoundButtonView(Context context) {
        super(context);

    }

    /**
     * 以左上角摆放，并记录中心点
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        mCenterX = left + mOuterRadius;
        mCenterY = top + mOuterRadius;
        // right and bottom are ignored and the size comes only from mOuterRadius, so
        // updateWithModel must run first or the view has zero size.
        super.layout(left, top, left + mOuterRadius * 2, top + mOuterRadius * 2);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOuterBitmap != null) {
            canvas.drawBitmap(mOuterBitmap, null, mOuterRect, null);
        }
        // A zero inner radius hides the knob even when a bitmap is set.
        if (mInnerBitmap != null && mInnerRadius > 0) {
            canvas.drawBitmap(mInnerBitmap, null, mInnerRect, null);
        }
    }

    /**
     * 设置摇杆中心位置
     *
     * @param centerX
     * @param centerY
     */
    public void setInnerCenter(int centerX, int centerY) {
        // Converts parent coordinates to local ones: with the view at left 100, a centre at x 175
        // becomes local x 75.
        int xx = centerX - getLeft();
        int yy = centerY - getTop();
        Rect innerRect = new Rect(xx - mInnerRadius, yy - mInnerRadius, xx + mInnerRadius, yy + mInnerRadius);
        mInnerRect = innerRect;
        this.invalidate();
    }

    public void setPressedStatus(boolean isPressed) {
        if (isPressed) {
            mInnerBitmap = mInnerPressedBitmap;
        } else {
            mInnerBitmap = mInnerNormalBitmap;
            // Recentres the knob inside the outer square, using the same rectangle updateWithModel
            // builds.
            int left = mOuterRadius - mInnerRadius;
            int top = mOuterRadius - mInnerRadius;
            int right = left + mInnerRadius * 2;
            int bottom = top + mInnerRadius * 2;
            Rect rectF = new Rect(left, top, right, bottom);
            mInnerRect = rectF;
        }
        this.invalidate();
    }

    public void updateWithModel(BaseButtonModel model) {
        if (model instanceof CompoundButtonModel) {
            CompoundButtonModel compoundButtonModel = (CompoundButtonModel) model;

            // For example, width 300 at 0.5 px per unit gives 150 px and radius 75; innerRadius 40
            // gives 20 px, so the knob rect is (55, 55, 95, 95).
            mOuterRadius = EditUtil.absoluteValue(model.width) / 2;
            mInnerRadius = EditUtil.absoluteValue(compoundButtonModel.innerRadius);

            int left = mOuterRadius - mInnerRadius;
            int top = mOuterRadius - mInnerRadius;
            int right = left + mInnerRadius * 2;
            int bottom = top + mInnerRadius * 2;
            Rect rectF = new Rect(left, top, right, bottom);
            mInnerRect = rectF;

            left = 0;
            top = 0;
            right = left + mOuterRadius * 2;
            bottom = top + mOuterRadius * 2;
            rectF = new Rect(left, top, right, bottom);
            mOuterRect = rectF;

            // Icons are replaced only when a name is given, so an empty name keeps any bitmap from
            // a previous model, while a missing drawable sets it to null.
            String iconName = compoundButtonModel.outerIconName;
            if (iconName != null && iconName.length() > 0) {
                mOuterBitmap = EditUtil.getBitmap(this, compoundButtonModel.outerIconName);
            }
            iconName = compoundButtonModel.innerNormalIconName;
            if (iconName != null && iconName.length() > 0) {
                // Also makes the normal knob the current one, as after a release.
                mInnerBitmap = mInnerNormalBitmap = EditUtil.getBitmap(this, compoundButtonModel.innerNormalIconName);
            }
            iconName = compoundButtonModel.innerPressedIconName;
            if (iconName != null && iconName.length() > 0) {
                mInnerPressedBitmap = EditUtil.getBitmap(this, compoundButtonModel.innerPressedIconName);
            }
        }
    }

}
