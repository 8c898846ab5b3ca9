/*
 * Analog trigger built on NormalButton that replaces each press or release with a ramp. Every call
 * cancels any running timer and starts one that ticks every 50 ms. Each tick is posted to the
 * view, moves mDamperValue toward maxValue while pressed or toward zero when released, and sends
 * the value as an lt or rt message.
 */
package com.obnodex.keyboard.tcrgamepad.button;

import android.content.Context;

import com.obnodex.keyboard.model.TriggerButtonModel;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

public class TriggerButton extends NormalButton {
    private static final String TAG = "TriggerButton";

    private long mLastTriggerTime = 0;
    private int mDamperValue;
    private final int mMaxValue;
    private final float mDamperStep;
    private Timer mTimer;

    public TriggerButton(Context context, TriggerButtonModel model) {
        super(context, model);
        // Both limits are parsed from model strings and throw on malformed text.
        mMaxValue = Integer.parseInt(((TriggerButtonModel) mButtonModel).maxValue);
        mDamperStep = Float.parseFloat(((TriggerButtonModel) mButtonModel).damperStep);
    }


    private void sendTriggerInstruction(boolean isDown) {
        if (mListener != null) {
            JsonObject instruction = new JsonObject();

            if (mButtonModel.key.equals("trigger_lt_max")) {
                instruction.addProperty("type", "lt");
            }

            if (mButtonModel.key.equals("trigger_rt_max")) {
                instruction.addProperty("type", "rt");
            }

            instruction.addProperty("x", mDamperValue);
            instruction.addProperty("down", isDown);
            mListener.onSend(instruction.toString());
        }
    }

    @Override
    public void sendClickInstruction(boolean isDown) {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mLastTriggerTime = System.currentTimeMillis();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                post(() -> {
                    long currentTriggerTime = System.currentTimeMillis();
                    // The change is the elapsed milliseconds times damperStep, then clamped to
                    // 0..maxValue, so with a step of 10 a 50 ms tick adds 500. The first tick runs
                    // with no delay and so moves almost nothing.
                    mDamperValue += (currentTriggerTime - mLastTriggerTime) * mDamperStep * (isDown ? 1 : -1);
                    mLastTriggerTime = currentTriggerTime;
                    mDamperValue = (int) Math.max(Math.min(mDamperValue, mMaxValue), 0);
                    // The "down" flag stays true through the ramp and turns false only on the
                    // release tick that reaches zero, which also stops the timer. Pressing stops
                    // the timer at maxValue.
                    boolean isFinish = !isDown & mDamperValue == 0;
                    sendTriggerInstruction(!isFinish);
                    if (isDown && mDamperValue == mMaxValue
                            || isFinish) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                    }
                });
            }
        }, 0, 50);
    }

}
