/*
 * Eight-way directional pad that turns a drag into presses on four direction buttons.
 * dispatchTouchEvent claims the touch. onTouchEvent and onTouchMove turn the offset from the
 * center into a sector with calcVaildIndex. updateIndex maps that sector to one or two buttons.
 * touchIndex, touchBtnA and touchBtnB hold the current selection, so instructionArray can release
 * dropped buttons and press new ones in a single key_seq message.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.DpadButtonView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class DpadButton extends CompoundButton {
    private static String TAG = "DpadButton";

    //八个方向是Up == 0，RBUp == 1，Right == 2，RBDown == 3，BottomDown == 4，LBDown == 5，Left == 6
    //LBUp == 7，角度从向上方向顺时针旋转得到
    private static final float[] subAngleList = new float[]{
            (float) (Math.PI / 6f),
            (float) (Math.PI / 2f),
            (float) (Math.PI / 3f * 2f),
            (float) (Math.PI),
            (float) (Math.PI / 6f * 7f),
            (float) (Math.PI / 2f * 3f),
            (float) (Math.PI / 3f * 5f),
            (float) (Math.PI * 2f)
    };

    private final DpadButtonModel mModel;
    /**
     * Holds the last sector sent, or -1 for none. touchBtnA and touchBtnB are the buttonList
     * indexes held for that sector, or -1 when a slot is unused.
     */
    private int touchIndex = -1;
    private int touchBtnA = -1;
    private int touchBtnB = -1;

    public DpadButton(Context context, DpadButtonModel dpadButtonModel) {
        super(context);
        mModel = dpadButtonModel;
        if (mModel == null) {
            return;
        }

        setClipChildren(false);

        DpadButtonView dpadButtonView = new DpadButtonView(context, mModel);
        mButtonView = dpadButtonView;

        List<NormalButtonModel> modelList = dpadButtonModel.buttonList;
        //防止数据错乱
        if (modelList == null || modelList.size() != 4) {
            return;
        }


        // The child is attached only when the model holds exactly four direction buttons, and
        // updateIndex checks the same count before sending.
        addView(mButtonView);
    }

    /**
     * Uses the same clockwise-from-up angle as touchMove, shifts it by π/12 so the up sector
     * starts at zero, wraps past 2π, and returns the first sector whose bound is larger. For a
     * touch due right, π/2 shifts to 7π/12, which passes π/2 but not 2π/3, so the result is 2.
     */
    private int calcVaildIndex(float dx, float dy) {
        float arctan = 0;
        if (Math.abs(dx) <= 1e-5) {
            if (dy < 1e-5) arctan = 0;
            else arctan = (float) (Math.PI);
        } else {
            if (dx >= 1e-5) arctan = (float) (Math.PI / 2f + Math.atan(dy / dx));
            else arctan = (float) (Math.PI * 3f / 2f + Math.atan(dy / dx));
        }
        arctan += subAngleList[0] / 2f;
        if (arctan >= Math.PI * 2f) arctan -= Math.PI * 2f;
        for (int i = 0; i < subAngleList.length; i++) {
            if (arctan < subAngleList[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Releases are added before presses. A held button is released only if it is in neither new
     * slot, and a new button is pressed only if it was not already held. Going from index 1
     * (buttons 0 and 1) to index 2 (button 1) sends only the release of button 0.
     */
    private JsonArray instructionArray(int btnA, int btnB) {
        JsonArray array = new JsonArray();

        if (touchBtnA >= 0 && touchBtnA != btnA && touchBtnA != btnB) {
            NormalButtonModel model = mModel.buttonList.get(touchBtnA);
            String instruction = EditFactory.getClickInstruction(model.key, false);
            if (!TextUtils.isEmpty(instruction)) {
                array.add(instruction);
            }
        }
        if (touchBtnB >= 0 && touchBtnB != btnA && touchBtnB != btnB) {
            NormalButtonModel model = mModel.buttonList.get(touchBtnB);
            String instruction = EditFactory.getClickInstruction(model.key, false);
            if (!TextUtils.isEmpty(instruction)) {
                array.add(instruction);
            }
        }

        if (btnA >= 0 && btnA != touchBtnA && btnA != touchBtnB) {
            NormalButtonModel model = mModel.buttonList.get(btnA);
            String instruction = EditFactory.getClickInstruction(model.key, true);
            if (!TextUtils.isEmpty(instruction)) {
                array.add(instruction);
            }
        }
        if (btnB >= 0 && btnB != touchBtnA && btnB != touchBtnB) {
            NormalButtonModel model = mModel.buttonList.get(btnB);
            String instruction = EditFactory.getClickInstruction(model.key, true);
            if (!TextUtils.isEmpty(instruction)) {
                array.add(instruction);
            }
        }
        return array;
    }

    /**
     * Nothing happens, and the stored selection stays the same, when there is no listener, no four
     * buttons, or an unchanged index.
     */
    private void updateIndex(int index) {
        if (mListener == null) return;
        if (mModel.buttonList == null || mModel.buttonList.size() != 4) return;
        if (touchIndex == index) return;

        int btnA = -1;
        int btnB = -1;
        // Even indexes select one button and odd ones the pair beside the diagonal. Index 3 gives
        // buttons 1 and 2, and index 7 gives 3 and 4, wrapped to 3 and 0. Index -1 leaves both
        // slots empty, which releases everything held.
        if (index >= 0) {
            btnA = index / 2;
            btnB = index % 2 > 0 ? btnA + 1 : -1;
            if (btnB >= 4) btnB = 0;
        }
        JsonArray array = instructionArray(btnA, btnB);

        touchBtnA = btnA;
        touchBtnB = btnB;
        touchIndex = index;
        if (array.size() > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", "key_seq");
            jsonObject.add("keys", array);
            mListener.onSend(jsonObject.toString());
        }

    }

    /**
     * A press is taken only within the outer radius of the child's center. In that case
     * onTouchEvent is called directly and returning true keeps the rest of the gesture here. A
     * press outside reaches the final return false and is not claimed. All other actions use
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float touchX = ev.getX();
                float touchY = ev.getY();
                float initCX = mButtonView.mCenterX;
                float initCY = mButtonView.mCenterY;
                int distance = (int) Math.sqrt(Math.pow(touchX - initCX, 2) + Math.pow(touchY - initCY, 2));
                if (distance < mButtonView.mOuterRadius) {
                    onTouchEvent(ev);
                    return true;
                }
            }
            break;
            default:
                return super.dispatchTouchEvent(ev);
        }
        return false;

    }

    /**
     * The l and t arguments are unused, since the bounds come from the model through
     * EditUtil.absoluteFloatValue.
     */
    @Override
    public void layoutView(int left, int top, int viewWidth, int viewHeight) {
        //layout this view relative to its parent size
        int l = (int) EditUtil.absoluteFloatValue(mModel.left, viewWidth);
        int t = (int) EditUtil.absoluteFloatValue(mModel.top, viewHeight);
        int r = l + (int) EditUtil.absoluteFloatValue(mModel.width, viewWidth);
        int b = t + (int) EditUtil.absoluteFloatValue(mModel.height, viewWidth);
        layout(l, t, r, b);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //override ViewGroup, to layout subView
        mButtonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // The knob jumps to the finger on press. A direction is chosen only outside the inner
            // radius from the view's own center, so a press near the middle sends nothing.
            case MotionEvent.ACTION_DOWN: {
                mButtonView.setInnerCenter((int) event.getX(), (int) event.getY());
                mButtonView.setPressedStatus(true);
                float touchX = event.getX();
                float touchY = event.getY();
                float initCX = (float) (getWidth() / 2.0);
                float initCY = (float) (getHeight() / 2.0);

                final float dx = (float) (touchX - initCX);
                final float dy = (float) (touchY - initCY);

                final float distance = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
                if (distance > mButtonView.mInnerRadius) {
                    int index = calcVaildIndex(dx, dy);
                    updateIndex(index);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                touchMove(event);
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mButtonView.setPressedStatus(false);
                updateIndex(-1);
            }
            break;
        }
        return true;
    }

    /**
     * Past the outer radius the knob is drawn on the rim at the same angle, using sin for x and
     * minus cos for y because the angle runs clockwise from up on a y-down screen. The direction
     * still uses the raw dx and dy, and inside the inner radius every button is released.
     */
    @Override
    protected void onTouchMove(float touchX, float touchY, float initCX, float initCY, float dx, float dy, float angle, float distance) {
        if (distance > mButtonView.mOuterRadius) {
            touchX = (float) (initCX + Math.sin(angle) * mButtonView.mOuterRadius);
            touchY = (float) (initCY - Math.cos(angle) * mButtonView.mOuterRadius);
        }
        mButtonView.setInnerCenter((int) touchX, (int) touchY);
        if (distance < mButtonView.mInnerRadius) {
            updateIndex(-1);
        } else {
            int index = calcVaildIndex(dx, dy);
            updateIndex(index);
        }
    }

}
