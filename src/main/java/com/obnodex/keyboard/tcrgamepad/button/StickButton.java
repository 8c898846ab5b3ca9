/*
 * Analog stick that reports the knob offset as axis values. Touches pass through touchMove to
 * onTouchMove, which scales the offset to at most 32766 either way and sends it as an axisleft or
 * axisright message. The last values are kept in mLastX and mLastY, and on release damperToZero
 * reads them to step both axes back to zero.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.view.MotionEvent;

import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.StickButtonView;
import com.google.gson.JsonObject;

public class StickButton extends CompoundButton {
    private static final String TAG = "TCRStickButton";
    private final StickButtonModel mModel;
    private int mLastX;
    private int mLastY;

    public StickButton(Context context, StickButtonModel stickButtonModel) {
        super(context);
        mModel = stickButtonModel;
        if (mModel == null) {
            return;
        }

        setClipChildren(false);

        addView(mButtonView = new StickButtonView(context, mModel));
    }

    /**
     * Each step removes a third of the starting magnitude per axis, or the whole magnitude when
     * that third is 1000 or less, and keeps the sign. For example, mLastX = 30000 sends x = 20000,
     * 10000, then 0, while 3000 goes straight to 0. The do-while always sends at least one message
     * and stops once both axes reach zero.
     */
    private void damperToZero() {
        int absLastX = Math.abs(mLastX);
        int absLastY = Math.abs(mLastY);
        int decreaseDampX = (int) Math.floor(absLastX / 3f);
        int decreaseDampY = (int) Math.floor(absLastY / 3f);

        int signX = mLastX >= 0 ? 1 : -1;
        int signY = mLastY >= 0 ? 1 : -1;

        if (decreaseDampX <= 1000) {
            decreaseDampX = absLastX;
        }
        if (decreaseDampY <= 1000) {
            decreaseDampY = absLastY;
        }

        do {
            absLastX = Math.max(absLastX - decreaseDampX, 0);
            absLastY = Math.max(absLastY - decreaseDampY, 0);
            JsonObject instruction = new JsonObject();

            if (mModel.key.equals("stick_left")) {
                instruction.addProperty("type", "axisleft");
            }

            if (mModel.key.equals("stick_right")) {
                instruction.addProperty("type", "axisright");
            }

            instruction.addProperty("x", absLastX * signX);
            instruction.addProperty("y", absLastY * signY);

            if (mListener != null) {
                mListener.onSend(instruction.toString());
            }
        } while (absLastX != 0 || absLastY != 0);
    }

    private void sendInstruction(int btnX, int btnY) {
        if (mListener != null) {
            JsonObject instruction = new JsonObject();

            if (mModel.key.equals("stick_left")) {
                instruction.addProperty("type", "axisleft");
            }

            if (mModel.key.equals("stick_right")) {
                instruction.addProperty("type", "axisright");
            }
            instruction.addProperty("x", btnX);
            instruction.addProperty("y", btnY);
            mListener.onSend(instruction.toString());

        }
    }

    @Override
    public void layoutView(int l, int t, int viewWidth, int viewHeight) {
        //layout this view relative to its parent size
        int left = (int) EditUtil.absoluteFloatValue(mModel.left, viewWidth);
        int top = (int) EditUtil.absoluteFloatValue(mModel.top, viewHeight);
        int right = (int) EditUtil.absoluteFloatValue(mModel.width, viewWidth) + left;
        int bottom = (int) EditUtil.absoluteFloatValue(mModel.height, viewWidth) + top;
        layout(left, top, right, bottom);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //override ViewGroup, to layout subView
        mButtonView.layoutView(0, 0, getWidth(), getHeight());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Touch down both moves the knob and sends the first axis values at once.
            case MotionEvent.ACTION_DOWN: {
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());
                mButtonView.setPressedStatus(true);
                touchMove(event);
            }
            break;
            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mButtonView.setPressedStatus(false);
                //触摸事件结束以后发送阻尼数据
                damperToZero();
            }
            break;
        }
        return true;
    }


    /**
     * The angle runs clockwise from up, so sin is the rightward share and cos the upward share,
     * and y is positive when pushing up. Beyond the outer radius the knob sits on the rim and the
     * distance is clamped, so full tilt gives 32766.
     */
    @Override
    protected void onTouchMove(float touchX, float touchY, float initCX, float initCY, float dx, float dy, float angle, float distance) {
        double valueX = Math.sin(angle);
        double valueY = Math.cos(angle);
        if (distance > mButtonView.mOuterRadius) {
            touchX = (float) (initCX + valueX * mButtonView.mOuterRadius);
            touchY = (float) (initCY - valueY * mButtonView.mOuterRadius);
            distance = mButtonView.mOuterRadius;
        }
        mButtonView.setInnerCenter((int) touchX, (int) touchY);
        double biDistanceX = distance * valueX;
        double biDistanceY = distance * valueY;

        final double biSize = 32766f;
        // With an outer radius of 100, a finger 50 px to the right gives angle π/2, so x = 50 ×
        // 32766 / 100 = 16383 and y truncates to 0. A finger 150 px up is clamped to 100 and gives
        // y = 32766.
        int btnX = (int) ((biDistanceX * biSize) / mButtonView.mOuterRadius);
        int btnY = (int) ((biDistanceY * biSize) / mButtonView.mOuterRadius);
        mLastX = btnX;
        mLastY = btnY;
        sendInstruction(btnX, btnY);
    }
}
