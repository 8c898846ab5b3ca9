/*
 * Base view group for joystick-style controls whose child CompoundButtonView draws a knob over a
 * round base. Subclasses pass move events to touchMove, which turns the touch into an offset, a
 * clockwise angle and a distance from the child's stored center and hands them to onTouchMove.
 * mButtonView must be assigned before any touch reaches touchMove.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obnodex.keyboard.view.CompoundButtonView;

abstract public class CompoundButton extends ViewGroup implements IBaseButton {
    /*
        普通摇杆、方向键均使用此对象
     */

    public IBaseButton.OnInstructionListener mListener;
    public CompoundButtonView mButtonView;

    public CompoundButton(Context context) {
        super(context);
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        mListener = listener;
    }

    @Override
    abstract public void onLayout(boolean changed, int left, int top, int right, int bottom);

    @Override
    abstract public void layoutView(int l, int t, int viewWidth, int viewHeight);

    protected void touchMove(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        float initCX = mButtonView.mCenterX;
        float initCY = mButtonView.mCenterY;

        final float dx_in = touchX - initCX;
        final float dy_in = touchY - initCY;

        // 角度从向上方向开始顺时针计算
        float arctan = 0;
        // When dx is near zero, atan is skipped so nothing is divided by it: a touch above the
        // center gives 0 and one below gives π. Right of center gives π/2 + atan(dy/dx), so due
        // right is π/2 and up-right with dy = -dx is π/4. Left of center adds 3π/2 instead, so the
        // result stays in 0..2π.
        if(Math.abs(dx_in) <= 1e-5){
            if (touchY < initCY) arctan = 0;
            else arctan = (float) (Math.PI);
        } else{
            if(touchX >= initCX) arctan = (float) (Math.PI/2f + Math.atan(dy_in/dx_in));
            else arctan = (float) (Math.PI*3f/2f + Math.atan(dy_in/dx_in));
        }
        final float angle = arctan;
        final float dx = dx_in;
        final float dy = dy_in;
        final float distance = (float) Math.sqrt(Math.pow(dx_in, 2) + Math.pow(dy_in, 2));

        onTouchMove(touchX, touchY, initCX, initCY, dx, dy, angle, distance);
    }

    protected abstract void onTouchMove(float touchX, float touchY, float initCX, float initCY, float dx, float dy, float angle, float distance);
}
