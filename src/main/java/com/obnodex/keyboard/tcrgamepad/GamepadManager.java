/*
 * Container view that holds at most one child: a VirtualGamepad overlay built from a JSON layout,
 * or a GamepadEditor for the same format. The touch delegate and key transparency are kept in
 * fields and applied to each overlay as it is built, so they may be set before or after
 * showGamepad. Instructions from the overlay arrive as JSON text, are parsed with Gson and routed
 * by their "type" to the matching keyboard, mouse or gamepad listener; a listener that is not set
 * drops them. The editor's result goes back out as JSON through the edit listener.
 */
package com.obnodex.keyboard.tcrgamepad;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnodex.editor.GamepadEditor;
import com.obnodex.editor.VirtualGamepad;
import com.obnodex.keyboard.api.Gamepad;
import com.obnodex.keyboard.api.Keyboard;
import com.obnodex.keyboard.api.Mouse;
import com.obnodex.keyboard.utils.EditFactory;

/**
 * Hosts either the playing overlay (VirtualGamepad) or the layout editor (GamepadEditor) for one
 * JSON config, and turns the buttons' instructions into calls on the keyboard, mouse and gamepad
 * listeners.
 */
public class GamepadManager extends RelativeLayout {

    /**
     * save is false when the editor was left without saving; cfg is the edited layout as JSON.
     */
    public interface OnEditListener {
        void onFinishEdit(boolean save, String cfg);
    }

    /**
     * Null before the first showGamepad and while the editor is shown; every use checks for that.
     */
    private VirtualGamepad mGamepad;
    private IGamepadTouchDelegate mTouchDelegate;
    private OnEditListener mEditListener;
    private Keyboard mKeyboardListener;
    private Mouse mMouseListener;
    private Gamepad mGamepadListener;
    /** 0..100, 100 = fully opaque keys. */
    private int mKeyTransparency = 100;

    public GamepadManager(Context context) {
        super(context);
        // Lets children draw outside this view's bounds.
        setClipChildren(false);
    }

    public void setGamePadTouchDelegate(IGamepadTouchDelegate delegate) {
        // Kept as well as forwarded, so an overlay built later by showGamepad receives it too.
        mTouchDelegate = delegate;
        if (mGamepad != null) {
            mGamepad.setGamePadTouchDelegate(delegate);
        }
    }

    public void setEditListener(OnEditListener listener) {
        mEditListener = listener;
    }

    public void setOnKeyboardListener(Keyboard listener) {
        mKeyboardListener = listener;
    }

    public void setOnMouseListener(Mouse listener) {
        mMouseListener = listener;
    }

    public void setOnGamePadListener(Gamepad listener) {
        mGamepadListener = listener;
    }

    /**
     * Replaces whatever is shown (overlay or editor) by a new overlay of cfg. A null or empty cfg
     * shows no buttons.
     */
    public void showGamepad(String cfg) {
        // Drops any earlier overlay or editor, so only the new overlay stays in this view.
        removeAllViews();
        mGamepad = new VirtualGamepad(getContext(), null, 0);
        mGamepad.modelList = EditFactory.parseJsonCfg(cfg);
        mGamepad.setGamePadTouchDelegate(mTouchDelegate);
        // Every instruction the overlay emits goes through sendInstruction and then dispatch.
        mGamepad.setOnInstructionListener(this::sendInstruction);
        mGamepad.setAlpha(mKeyTransparency / 100f);
        addView(mGamepad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the overlay by the editor for cfg. Its save or return ends in the edit listener;
     * the caller shows a layout again afterwards.
     */
    public void editGamepad(String cfg) {
        removeAllViews();
        // Cleared so that later transparency and delegate changes no longer reach the removed
        // overlay; the editor gets neither.
        mGamepad = null;
        GamepadEditor editor = new GamepadEditor(getContext(), null, 0);
        editor.mModelList = EditFactory.parseJsonCfg(cfg);
        editor.setOnEditListener((isSaved, models) -> {
            if (mEditListener != null) {
                // The editor's models are turned back into JSON here, so the listener receives the
                // same text format that showGamepad and editGamepad take.
                mEditListener.onFinishEdit(isSaved, EditFactory.toJsonCfg(models));
            }
        });
        addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param transparency 0..100 as kept by the operation settings; 100 shows the keys fully.
     */
    public void setKeyTransparency(int transparency) {
        // Clamped before use: 150 becomes 100 (alpha 1.0), -5 becomes 0 (alpha 0), and 40 gives
        // alpha 0.4.
        mKeyTransparency = Math.max(0, Math.min(transparency, 100));
        if (mGamepad != null) {
            mGamepad.setAlpha(mKeyTransparency / 100f);
        }
    }

    private void sendInstruction(String instruction) {
        // Null or empty text is ignored; any other text must parse as a JSON object.
        if (TextUtils.isEmpty(instruction)) {
            return;
        }
        dispatch(JsonParser.parseString(instruction).getAsJsonObject());
    }

    /**
     * One instruction as EditFactory and the buttons write it: {"type": ..., "down": ..., "key" /
     * "delta" / "x", "y"}; "key_seq" carries several in "keys".
     */
    private void dispatch(JsonObject instruction) {
        // A missing type becomes "", which falls to default, so the instruction is ignored.
        String type = instruction.has("type") ? instruction.get("type").getAsString() : "";
        // A missing "down" counts as a release.
        boolean down = instruction.has("down") && instruction.get("down").getAsBoolean();
        switch (type) {
            case "keyboard":
                if (mKeyboardListener != null) {
                    int key = instruction.get("key").getAsInt();
                    // Key codes 16, 17 and 93 go through the three-argument onKeyboard with true;
                    // every other code goes through the two-argument form.
                    if (key == 16 || key == 17 || key == 93) {
                        mKeyboardListener.onKeyboard(key, down, true);
                    } else {
                        mKeyboardListener.onKeyboard(key, down);
                    }
                }
                break;
            case "mouseleft":
                sendMouseKey(Mouse.KeyType.LEFT, down);
                break;
            case "mouseright":
                sendMouseKey(Mouse.KeyType.RIGHT, down);
                break;
            case "mousemiddle":
                sendMouseKey(Mouse.KeyType.MIDDLE, down);
                break;
            case "mousescroll":
                if (mMouseListener != null) {
                    mMouseListener.onMouseScroll(instruction.get("delta").getAsFloat());
                }
                break;
            case "gamepadkey":
                if (mGamepadListener != null) {
                    mGamepadListener.onGamepadKey(instruction.get("key").getAsInt(), down);
                }
                break;
            case "axisleft":
            case "axisright":
                if (mGamepadListener != null) {
                    // Both stick types share this branch; the type string alone picks LS or RS,
                    // and "x" and "y" are passed on as ints.
                    mGamepadListener.onGamepadStick(type.equals("axisleft") ? Gamepad.KeyType.LS : Gamepad.KeyType.RS,
                            instruction.get("x").getAsInt(), instruction.get("y").getAsInt());
                }
                break;
            case "lt":
            case "rt":
                if (mGamepadListener != null) {
                    // The trigger value comes from "x" and is sent together with the down flag.
                    mGamepadListener.onGamepadTrigger(type.equals("lt") ? Gamepad.KeyType.LT : Gamepad.KeyType.RT,
                            instruction.get("x").getAsInt(), down);
                }
                break;
            case "key_seq":
                // The d-pad sends its releases and presses together, each as instruction text.
                for (JsonElement key : instruction.getAsJsonArray("keys")) {
                    // An entry may be a nested object, which is dispatched directly, or
                    // instruction text, which is parsed again through sendInstruction. The calls
                    // follow the array order.
                    if (key.isJsonObject()) {
                        dispatch(key.getAsJsonObject());
                    } else {
                        sendInstruction(key.getAsString());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the three mouse button types; with no mouse listener set, the press or release is
     * dropped.
     */
    private void sendMouseKey(Mouse.KeyType keyType, boolean down) {
        if (mMouseListener != null) {
            mMouseListener.onMouseKey(keyType, down);
        }
    }
}
