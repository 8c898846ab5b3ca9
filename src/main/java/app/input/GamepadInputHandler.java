/*
 * Translates Android gamepad and joystick input into callbacks on a GameInputListener. Key events
 * are looked up in a key-code-to-bitmask table and folded into one shared pressedButtons mask.
 * Motion events feed cached stick, trigger, pedal and hat values, which are compared against the
 * last seen values so that only changes are reported. Both dispatch paths cache each device's name
 * by ID and sweep out IDs the system no longer knows, reporting them as removed. setListener must
 * be called first, since both dispatch methods return false while no listener is set.
 */
package app.input;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GamepadInputHandler implements GameInputSource {
    private GameInputListener listener;
    /**
     * Names of gamepad devices already reported, keyed by device ID; presence is tested with get
     * returning null, and an ID stays until a removal sweep or onInputDeviceRemoved deletes it.
     */
    private final SparseArray<String> deviceNames = new SparseArray<>();

    /**
     * Stick values as last reported, with both Y axes already inverted; dispatchGenericMotionEvent
     * compares fresh axis readings against these to decide whether to notify.
     */
    private float lastLeftX, lastLeftY;
    private float lastRightX, lastRightY;
    /**
     * Trigger levels on a 0 to 255 scale, written both by the analog trigger axes and by L2/R2 key
     * presses, so whichever source reported last wins.
     */
    private float lastLeftTrigger, lastRightTrigger;

    /**
     * Last raw brake, throttle and gas values, kept only to detect change; each is reported to
     * onAxisMoved with axis ID 0xFF.
     */
    private float lastThrottle;
    private float lastBrake;
    private float lastGas;

    /**
     * Bitmask of currently held buttons, one field shared by all devices, built by OR-ing masks
     * from keyToButtonMask; hat handling clears and re-sets the four D-pad bits.
     */
    private int pressedButtons;

    /**
     * SparseIntArray.get returns 0 for unmapped codes, which dispatchKeyEvent treats as not
     * handled, so no key may be mapped to 0.
     */
    private final SparseIntArray keyToButtonMask = new SparseIntArray(25);

    /**
     * Each button gets a distinct single bit so masks combine with OR, except L2 and R2, whose
     * shared value is used as a full trigger level instead.
     */
    public GamepadInputHandler() {
        // Setup the button mapping table

        // Gamepad Buttons
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_Y, 0x4000);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_X, 0x8000);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_B, 0x1000);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_A, 0x2000);
        // Gamepad Navigation Pad
        keyToButtonMask.put(KeyEvent.KEYCODE_DPAD_UP, 0x0001);
        keyToButtonMask.put(KeyEvent.KEYCODE_DPAD_DOWN, 0x0002);
        keyToButtonMask.put(KeyEvent.KEYCODE_DPAD_LEFT, 0x0004);
        keyToButtonMask.put(KeyEvent.KEYCODE_DPAD_RIGHT, 0x0008);
        keyToButtonMask.put(KeyEvent.KEYCODE_DPAD_CENTER, 0x0400);
        // Gamepad Bumpers
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_L1, 0x100);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_R1, 0x200);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_START, 0x10);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_SELECT, 0x20);
        // Thumb stick buttons
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_THUMBL, 0x40);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_THUMBR, 0x80);
        // Note: below are not sent as buttons, but rather as trigger values.
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_L2, 0x00FF);
        keyToButtonMask.put(KeyEvent.KEYCODE_BUTTON_R2, 0x00FF);
    }

    @Override
    public void attach(Context context) {
        // nothing to do
    }

    @Override
    public void setListener(GameInputListener newListener) {
        this.listener = newListener;
    }

    /**
     * Hat values from -0.5 to 0.5 inclusive set no D-pad direction, e.g. a hat X of 0.3 leaves
     * both left and right released.
     */
    private static final float DEADZONE_THRESHOLD = 0.5f;


    /**
     * Returns whether any trigger, stick or pedal axis changed; a hat-only change fires
     * onButtonsChanged but neither onStateChanged nor a true result.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        // A source may carry several class bits, so each is tested by masking; events from neither
        // joystick nor gamepad sources are left to other handlers.
        int events = event.getSource();
        if ((events & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK &&
                (events & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD) {
            return false;
        }

        // Only movement events are handled
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }

        final int deviceId = event.getDeviceId();
        String deviceName = event.getDevice().getName();

        // Cache the device name if we haven't seen this device ID yet
        if (deviceNames.get(deviceId) == null) {
            // Remove possibly disconnected devices
            removeDisconnectedDevices(deviceNames);
            deviceNames.append(deviceId, deviceName);
        }

        boolean changed = false;

        // Android reports triggers from 0 to 1; scaling by 0xFF gives 0 to 255, e.g. a half press
        // of 0.5 becomes 127.5, the same scale L2/R2 key presses store.
        float rTrigger = event.getAxisValue(MotionEvent.AXIS_RTRIGGER) * 0xFF;
        if (Float.compare(rTrigger, lastRightTrigger) != 0) {
            lastRightTrigger = rTrigger;
            changed = true;
        }

        float lTrigger = event.getAxisValue(MotionEvent.AXIS_LTRIGGER) * 0xFF;
        if (Float.compare(lTrigger, lastLeftTrigger) != 0) {
            lastLeftTrigger = lTrigger;
            changed = true;
        }

        // Left X/Y
        float leftX = lastLeftX;
        // Stick changes go to onAxisMoved at once with IDs 1000 to 1003, while the locals carry
        // the new values to the final change check, where the cached fields are updated.
        float aX = event.getAxisValue(MotionEvent.AXIS_X);
        if (Float.compare(aX, leftX) != 0) {
            leftX = aX;
            listener.onAxisMoved(deviceName, deviceId, 1000, aX, true);
            changed = true;
        }
        float leftY = lastLeftY;
        // Android's Y axis is positive downward, so it is negated: pushing the stick fully up
        // reads AXIS_Y as -1 and is reported as 1.
        float aY = event.getAxisValue(MotionEvent.AXIS_Y) * -1f;
        if (Float.compare(aY, leftY) != 0) {
            leftY = aY;
            listener.onAxisMoved(deviceName, deviceId, 1001, aY, true);
            changed = true;
        }

        // Right X/Y
        float rightX = lastRightX;
        float aZ = event.getAxisValue(MotionEvent.AXIS_Z);
        if (Float.compare(aZ, rightX) != 0) {
            rightX = aZ;
            listener.onAxisMoved(deviceName, deviceId, 1002, aZ, true);
            changed = true;
        }
        float rightY = lastRightY;
        float aRZ = event.getAxisValue(MotionEvent.AXIS_RZ) * -1f;
        if (Float.compare(aRZ, rightY) != 0) {
            rightY = aRZ;
            listener.onAxisMoved(deviceName, deviceId, 1003, aRZ, true);
            changed = true;
        }

        // Brake
        float tBrake = event.getAxisValue(MotionEvent.AXIS_BRAKE);
        if (Float.compare(tBrake, lastBrake) != 0) {
            lastBrake = tBrake;
            listener.onAxisMoved(deviceName, deviceId, 0xFF, tBrake, true);
            changed = true;
        }

        // Throttle
        float tThrottle = event.getAxisValue(MotionEvent.AXIS_THROTTLE);
        if (Float.compare(tThrottle, lastThrottle) != 0) {
            lastThrottle = tThrottle;
            listener.onAxisMoved(deviceName, deviceId, 0xFF, tThrottle, true);
            changed = true;
        }

        // Gas
        float tGas = event.getAxisValue(MotionEvent.AXIS_GAS);
        if (Float.compare(tGas, lastGas) != 0) {
            lastGas = tGas;
            listener.onAxisMoved(deviceName, deviceId, 0xFF, tGas, true);
            changed = true;
        }

        // Map the hat axes to D-pad buttons
        float x = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float y = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        // The snapshot lets onButtonsChanged fire only when the hat actually altered a D-pad bit.
        int oldButtons = pressedButtons;
        int leftMask = keyToButtonMask.get(KeyEvent.KEYCODE_DPAD_LEFT);
        int rightMask = keyToButtonMask.get(KeyEvent.KEYCODE_DPAD_RIGHT);
        boolean dpadChanged = false;
        // Both horizontal bits are cleared first so that a centered hat releases them; with x of
        // -1 only the left bit 0x0004 is then set.
        pressedButtons &= ~(leftMask | rightMask);
        if (x != 0) {
            if (x < -DEADZONE_THRESHOLD) {
                pressedButtons |= leftMask;
            } else if (x > DEADZONE_THRESHOLD) {
                pressedButtons |= rightMask;
            }
            // Set for any nonzero hat value, even one inside the dead zone that sets no bit.
            dpadChanged = true;
        }
        int upMask = keyToButtonMask.get(KeyEvent.KEYCODE_DPAD_UP);
        int downMask = keyToButtonMask.get(KeyEvent.KEYCODE_DPAD_DOWN);
        pressedButtons &= ~(upMask | downMask);
        if (y != 0) {
            if (y < -DEADZONE_THRESHOLD) {
                pressedButtons |= upMask;
            } else if (y > DEADZONE_THRESHOLD) {
                pressedButtons |= downMask;
            }
            dpadChanged = true;
        }
        if (oldButtons != pressedButtons) {
            listener.onButtonsChanged(deviceName, deviceId, pressedButtons, dpadChanged, 1f, false);
        }

        // Check if anything changed
        if (leftX != lastLeftX || leftY != lastLeftY || rightX != lastRightX || rightY != lastRightY || changed) {
            // The cached sticks are updated only here, after every per-axis comparison has used
            // the old values.
            lastLeftX = leftX;
            lastLeftY = leftY;
            lastRightX = rightX;
            lastRightY = rightY;
            listener.onStateChanged(deviceName, deviceId, pressedButtons, lastLeftTrigger, lastRightTrigger, leftX, leftY, rightX, rightY);
        }

        return changed;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (listener == null) {
            return false;
        }

        int events = event.getSource();
        // A/B and X/Y are swapped before lookup, so pressing BUTTON_X sets the bit mapped to
        // BUTTON_Y, 0x4000.
        int keyCode = mirrorKeyCode(event.getKeyCode());
        final int button = keyToButtonMask.get(keyCode);
        // Unmapped keys are rejected before the source check, so unrelated key events return false
        // untouched.
        if (button == 0) {
            return false;
        }
        if ((events & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK &&
                (events & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD) {
            return false;
        }

        final int deviceId = event.getDeviceId();
        String deviceName = event.getDevice().getName();

        // Cache the device name if we haven't seen this device ID yet
        if (deviceNames.get(deviceId) == null) {
            // Remove possibly disconnected devices
            removeDisconnectedDevices(deviceNames);
            deviceNames.append(deviceId, deviceName);
        }

        int action = event.getAction();
        // L2 and R2 never touch pressedButtons: a press stores the table value 0xFF as a full
        // trigger and a release resets it to 0; other actions leave state alone, yet
        // onStateChanged still fires below.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_L2 || keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
            if (action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
                    lastLeftTrigger = button;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
                    lastRightTrigger = button;
                }
            } else if (action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
                    lastLeftTrigger = 0;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
                    lastRightTrigger = 0;
                }
            }
        } else if (action == KeyEvent.ACTION_DOWN) {
            pressedButtons |= button;
            // onButtonsChanged receives true and 1 on press, false and 0 on release.
            listener.onButtonsChanged(deviceName, deviceId, pressedButtons, true, 1f, false);
        } else if (action == KeyEvent.ACTION_UP) {
            pressedButtons &= ~button;
            listener.onButtonsChanged(deviceName, deviceId, pressedButtons, false, 0f, false);
        }

        // Every handled key ends with a full state snapshot using the cached stick values, and the
        // event counts as consumed.
        listener.onStateChanged(deviceName, deviceId, pressedButtons, lastLeftTrigger, lastRightTrigger, lastLeftX, lastLeftY, lastRightX, lastRightY);
        return true;
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        // Any exception from the lookup or listener is printed and swallowed, e.g. when getDevice
        // returns null for a device that is already gone.
        try {
            final InputDevice device = InputDevice.getDevice(deviceId);
            int sources = device.getSources();

            // Verify that the device has gamepad buttons, control sticks, or both.
            if ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                    || (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
                // This device is a gamepad. Note that it's connected.
                String deviceName = device.getName();
                deviceNames.append(deviceId, deviceName);
                listener.onDeviceAdded(deviceName, deviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInputDeviceChanged(int i) {
        // Check for stale devices
        removeDisconnectedDevices(deviceNames);
    }

    /**
     * Removal is reported only for IDs cached here, so non-gamepad devices and IDs already swept
     * out produce no callback.
     */
    @Override
    public void onInputDeviceRemoved(int deviceId) {
        // Check if we reported this device
        if (deviceNames.get(deviceId) != null) {
            listener.onDeviceRemoved(deviceNames.get(deviceId), deviceId);
            deviceNames.delete(deviceId);
        }
    }

    /**
     * Drops each cached ID for which the system no longer returns an InputDevice, reporting it to
     * the listener before deletion so its name is still available; a lookup that throws is treated
     * the same way.
     */
    private void removeDisconnectedDevices(SparseArray<String> deviceList) {
        // Walk backwards so that deleting an entry does not shift the ones still to be checked
        for (int i = deviceList.size() - 1; i >= 0; i--) {
            try {
                int deviceId = deviceList.keyAt(i);
                InputDevice possibleStaleDevice = InputDevice.getDevice(deviceId);
                if (possibleStaleDevice == null) {
                    listener.onDeviceRemoved(deviceList.get(deviceId), deviceId);
                    deviceList.delete(deviceId);
                }
            } catch (Exception e) {
                int deviceId = deviceList.keyAt(i);
                listener.onDeviceRemoved(deviceList.get(deviceId), deviceId);
                deviceList.delete(deviceId);
                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps the X/Y and A/B face-button pairs and returns all other codes unchanged; only
     * dispatchKeyEvent applies it, before the table lookup.
     */
    private int mirrorKeyCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_X:
                return KeyEvent.KEYCODE_BUTTON_Y;
            case KeyEvent.KEYCODE_BUTTON_Y:
                return KeyEvent.KEYCODE_BUTTON_X;
            case KeyEvent.KEYCODE_BUTTON_B:
                return KeyEvent.KEYCODE_BUTTON_A;
            case KeyEvent.KEYCODE_BUTTON_A:
                return KeyEvent.KEYCODE_BUTTON_B;
            default:
                return keyCode;
        }
    }
}
