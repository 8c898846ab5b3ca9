/*
 * A single on-screen key whose model sets its key, bounds, click mode, and normal and pressed
 * looks. onTouchEvent turns touch down and up into a new ButtonStatus according to the click mode.
 * It calls sendClickInstruction for each press or release, and swaps the child view's model only
 * when the status actually changes.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.NormalButtonViewModel;
import com.obnodex.keyboard.utils.EditFactory;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.NormalButtonView;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalButton extends ViewGroup implements IBaseButton {
    private static final String TAG = "NormalButton";
    public NormalButtonModel mButtonModel;
    /**
     * This field is protected so that TriggerButton can send its own messages through it.
     */
    protected OnInstructionListener mListener;
    private ClickMode mClickMode;
    private ButtonStatus mStatus = ButtonStatus.NORMAL;
    private NormalButtonView mButtonView;


    public NormalButton(Context context, NormalButtonModel model) {
        super(context);

        mButtonModel = model;

        // The string is parsed and used as a position in ClickMode.values(), so "2" means HOLD. A
        // non-numeric or out-of-range value throws here.
        mClickMode = ClickMode.values()[Integer.parseInt(model.clickMode)];

        mButtonView = new NormalButtonView(context, model.normalViewModel);
        addView(mButtonView);

    }


    /**
     * A status with no matching view model keeps the look the child already shows.
     */
    private void updateViewForNewStatus() {
        if (mStatus == ButtonStatus.NORMAL) {
            NormalButtonViewModel model = mButtonModel.normalViewModel;
            if (model != null) {
                mButtonView.updateWithModel(model);
                mButtonView.invalidate();
            }
        } else if (mStatus == ButtonStatus.PRESSED) {
            NormalButtonViewModel model = mButtonModel.pressedViewModel;
            if (model != null) {
                mButtonView.updateWithModel(model);
                mButtonView.invalidate();
            }
        }
    }

    /**
     * The l and t arguments are unused, since the bounds come from the model through
     * EditUtil.absoluteFloatValue.
     */
    @Override
    public void layoutView(int l, int t, int viewWidth, int viewHeight) {
        //layout this view relative to its parent size
        int left = (int) EditUtil.absoluteFloatValue(mButtonModel.left, viewWidth);
        int top = (int) EditUtil.absoluteFloatValue(mButtonModel.top, viewHeight);
        int right = (int) EditUtil.absoluteFloatValue(mButtonModel.width, viewWidth) + left;
        int bottom = (int) EditUtil.absoluteFloatValue(mButtonModel.height, viewWidth) + top;
        layout(left, top, right, bottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mButtonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Starting from the current status lets HOLD toggle: one touch down presses and stays
        // pressed, and the next one releases.
        ButtonStatus newStatus = mStatus;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (mClickMode == ClickMode.NORMAL) {
                    newStatus = ButtonStatus.PRESSED;
                    sendClickInstruction(true);
                } else if (mClickMode == ClickMode.INSTANT) {
                    newStatus = ButtonStatus.NORMAL;
                    sendClickInstruction(true);
                    sendClickInstruction(false);
                } else if (mClickMode == ClickMode.HOLD) {
                    if (newStatus == ButtonStatus.NORMAL) {
                        newStatus = ButtonStatus.PRESSED;
                        sendClickInstruction(true);
                    } else if (newStatus == ButtonStatus.PRESSED) {
                        sendClickInstruction(false);
                        newStatus = ButtonStatus.NORMAL;
                    }
                }
            }
            break;
            // Only NORMAL reacts to a lift or cancel; INSTANT and HOLD ignore it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mClickMode == ClickMode.NORMAL) {
                    newStatus = ButtonStatus.NORMAL;
                    sendClickInstruction(false);
                }
            }
            break;
        }

        if (newStatus != mStatus) {
            mStatus = newStatus;
            updateViewForNewStatus();
        }

        // Returning true keeps the later events of the gesture coming to this button, whatever the
        // base class returns.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * For keys starting with "keyboard", the instruction is parsed as a JSON object and given a
     * "name" field holding the key, and a parse error becomes a RuntimeException. Any other key,
     * or an empty instruction, goes to the listener as the raw string, even when that string is
     * empty.
     */
    public void sendClickInstruction(boolean isDown) {
        JSONObject jsonObject = null;
        String instruction = EditFactory.getClickInstruction(mButtonModel.key, isDown);

        //扩展功能，键鼠信息单独处理
        if (!TextUtils.isEmpty(instruction) && mButtonModel.key.startsWith("keyboard")) {
            try {
                jsonObject = new JSONObject(instruction);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            try {
                jsonObject.put("name", mButtonModel.key);
            } catch (JSONException e) {
            }
        }
        if (mListener != null) {
            if (jsonObject != null) mListener.onSend(jsonObject.toString());
            else mListener.onSend(instruction);
        }
    }

    @Override
    public void setOnInstructionListener(OnInstructionListener listener) {
        mListener = listener;
    }
}
