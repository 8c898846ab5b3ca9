/*
 * Sets the contract between an activity and a controller-input backend: the activity gives it a
 * Context through attach and a listener, forwards its key and generic-motion events and
 * input-device callbacks, and calls onDestroy at the end. The listener gets the full controller
 * state on every change, plus optional per-axis, per-button and device notices. buildGamePadEvent
 * packs raw values into the nested JSON the play screen takes.
 */
package app.input;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A source of physical game-controller input: it is fed the activity's key and motion events and
 * the input-device changes, and reports them to its listener.
 */
public interface GameInputSource {

    void attach(Context context);

    void setListener(GameInputListener listener);

    /**
     * Returns whether the event was consumed, so a false result lets the caller fall back to
     * default handling.
     */
    boolean dispatchGenericMotionEvent(MotionEvent event);

    boolean dispatchKeyEvent(KeyEvent event);

    void onDestroy();

    void onInputDeviceAdded(int deviceId);

    void onInputDeviceChanged(int deviceId);

    void onInputDeviceRemoved(int deviceId);

    /**
     * The gamepad event the play screen sends on:
     * {"body":{buttons,left_trigger,right_trigger,thumb_LX,thumb_LY,thumb_RX,thumb_RY}}.
     */
    static JSONObject buildGamePadEvent(int buttons, int leftTrigger, int rightTrigger,
                                        int thumbLX, int thumbLY, int thumbRX, int thumbRY) {
        // JSONObject.put throws only for a null key or a non-finite double, which ints and fixed
        // keys cannot produce, so the checked exception is rethrown unchecked.
        try {
            JSONObject body = new JSONObject();
            body.put("buttons", buttons);
            body.put("left_trigger", leftTrigger);
            body.put("right_trigger", rightTrigger);
            body.put("thumb_LX", thumbLX);
            body.put("thumb_LY", thumbLY);
            body.put("thumb_RX", thumbRX);
            body.put("thumb_RY", thumbRY);
            return new JSONObject().put("body", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * onStateChanged carries the whole controller state after every change; the other calls are
     * optional details.
     */
    interface GameInputListener {
        void onStateChanged(String vendorName, int controller, int buttonFlags,
                            float leftTrigger, float rightTrigger,
                            float leftStickX, float leftStickY, float rightStickX, float rightStickY);

        /**
         * The empty default bodies let a listener implement onStateChanged alone.
         */
        default void onAxisMoved(String vendorName, int controller, int axis, float value, boolean moved) {
        }

        default void onButtonsChanged(String vendorName, int controller, int buttonFlags, boolean pressed,
                                      float pressure, boolean repeat) {
        }

        default void onDeviceAdded(String vendorName, int controller) {
        }

        default void onDeviceRemoved(String vendorName, int controller) {
        }
    }
}
