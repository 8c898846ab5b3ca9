/*
 * Maps string button keys to ButtonInfo entries, and from those entries builds button models,
 * on-screen buttons and JSON input messages. A static initializer fills one shared table, and
 * every other method looks a key up in it. A null, empty or unknown key therefore gives null,
 * false or a dropped entry rather than an exception. Models come either fresh from a key via
 * reflection, or from a JSON config in which each object's "key" picks the model class Gson fills.
 * toJsonCfg writes a list out in the array form that parseJsonCfg reads, so saved layouts
 * round-trip through that key.
 */
package com.obnodex.keyboard.utils;

import android.content.Context;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.model.TriggerButtonModel;
import com.obnodex.keyboard.tcrgamepad.button.DpadButton;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;
import com.obnodex.keyboard.tcrgamepad.button.StickButton;
import com.obnodex.keyboard.tcrgamepad.button.TriggerButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every member is static and works on the one shared table.
 */
public class EditFactory {

    /**
     * Maps a button key to its ButtonInfo. Keys match exactly and case-sensitively, so
     * "keyboard_q" is found but "keyboard_Q" is not. The static block below fills the table once,
     * when the class is initialized. Different keys may hold identical messages: gamepad_ps4_a
     * through gamepad_ps4_y repeat the messages of gamepad_a through gamepad_y.
     */
    public static final HashMap<String, ButtonInfo> mButtonInfoMap = new HashMap<>();

    static {
        // 鼠标的左
        mButtonInfoMap.put("mouse_left", new ButtonInfo("{\"type\": \"mouseleft\",\"down\": true}",
                "{\"type\": \"mouseleft\",\"down\": false}"));

        // 鼠标的右
        mButtonInfoMap.put("mouse_right", new ButtonInfo("{\"type\": \"mouseright\",\"down\": true}",
                "{\"type\": \"mouseright\",\"down\": false}"));


        // Each mouse button takes two JSON strings that differ only in "down": true in the first
        // and false in the second. The keyboard and gamepad entries follow the same pattern with
        // an added numeric "key", and the gamepad entries also pass true as a third argument. The
        // last seven entries register a model class and a button class, which createButton and the
        // model factories read.
        mButtonInfoMap.put("mouse_middle", new ButtonInfo("{\"type\": \"mousemiddle\",\"down\": true}",
                "{\"type\": \"mousemiddle\",\"down\": false}"));

        // Scroll entries carry a signed "delta" in place of a down flag: this one sends 1, and the
        // entry below sends -1 with the same message type.
        mButtonInfoMap.put("mouse_scroll_up", new ButtonInfo("{\"type\": \"mousescroll\",\"delta\": 1}", ""));

        mButtonInfoMap.put("mouse_scroll_down", new ButtonInfo("{\"type\": \"mousescroll\",\"delta\": -1}", ""));


        // 键盘的Esc
        mButtonInfoMap.put("keyboard_Esc", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 27}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 27}"));

        // 键盘的F1
        mButtonInfoMap.put("keyboard_F1", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 112}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 112}"));

        // 键盘的F2
        mButtonInfoMap.put("keyboard_F2", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 113}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 113}"));

        // 键盘的F3
        mButtonInfoMap.put("keyboard_F3", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 114}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 114}"));

        // 键盘的F4
        mButtonInfoMap.put("keyboard_F4", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 115}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 115}"));

        // 键盘的F5
        mButtonInfoMap.put("keyboard_F5", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 116}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 116}"));

        // 键盘的F6
        mButtonInfoMap.put("keyboard_F6", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 117}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 117}"));

        // 键盘的F7
        mButtonInfoMap.put("keyboard_F7", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 118}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 118}"));

        // 键盘的F8
        mButtonInfoMap.put("keyboard_F8", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 119}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 119}"));

        // 键盘的F9
        mButtonInfoMap.put("keyboard_F9", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 120}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 120}"));

        // 键盘的F10
        mButtonInfoMap.put("keyboard_F10", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 121}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 121}"));

        // 键盘的F11
        mButtonInfoMap.put("keyboard_F11", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 122}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 122}"));

        // 键盘的F12
        mButtonInfoMap.put("keyboard_F12", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 123}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 123}"));

        // 键盘的`
        mButtonInfoMap.put("keyboard_`", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 192}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 192}"));

        // 键盘的0
        mButtonInfoMap.put("keyboard_0", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 48}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 48}"));

        // 键盘的1
        mButtonInfoMap.put("keyboard_1", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 49}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 49}"));

        // 键盘的2
        mButtonInfoMap.put("keyboard_2", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 50}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 50}"));

        // 键盘的3
        mButtonInfoMap.put("keyboard_3", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 51}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 51}"));

        // 键盘的4
        mButtonInfoMap.put("keyboard_4", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 52}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 52}"));

        // 键盘的5
        mButtonInfoMap.put("keyboard_5", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 53}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 53}"));

        // 键盘的6
        mButtonInfoMap.put("keyboard_6", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 54}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 54}"));

        // 键盘的7
        mButtonInfoMap.put("keyboard_7", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 55}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 55}"));

        // 键盘的8
        mButtonInfoMap.put("keyboard_8", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 56}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 56}"));

        // 键盘的9
        mButtonInfoMap.put("keyboard_9", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 57}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 57}"));

        // 键盘的-
        mButtonInfoMap.put("keyboard_-", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 189}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 189}"));

        // 键盘的=
        mButtonInfoMap.put("keyboard_=", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 187}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 187}"));

        // 键盘的Delete
        mButtonInfoMap.put("keyboard_Delete", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 8}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 8}"));

        // 键盘的Tab
        mButtonInfoMap.put("keyboard_Tab", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 9}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 9}"));

        // 键盘的Q
        mButtonInfoMap.put("keyboard_q", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 81}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 81}"));

        // 键盘的W
        mButtonInfoMap.put("keyboard_w", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 87}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 87}"));

        // 键盘的E
        mButtonInfoMap.put("keyboard_e", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 69}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 69}"));

        // 键盘的R
        mButtonInfoMap.put("keyboard_r", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 82}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 82}"));

        // 键盘的T
        mButtonInfoMap.put("keyboard_t", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 84}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 84}"));

        // 键盘的Y
        mButtonInfoMap.put("keyboard_y", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 89}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 89}"));

        // 键盘的U
        mButtonInfoMap.put("keyboard_u", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 85}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 85}"));

        // 键盘的I
        mButtonInfoMap.put("keyboard_i", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 73}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 73}"));

        // 键盘的O
        mButtonInfoMap.put("keyboard_o", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 79}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 79}"));

        // 键盘的P
        mButtonInfoMap.put("keyboard_p", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 80}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 80}"));

        // 键盘的[
        mButtonInfoMap.put("keyboard_[", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 219}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 219}"));

        // 键盘的]
        mButtonInfoMap.put("keyboard_]", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 221}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 221}"));

        // 键盘的'\'
        mButtonInfoMap.put("keyboard_\\", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 220}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 220}"));

        // 键盘的Enter
        mButtonInfoMap.put("keyboard_Enter", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 13}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 13}"));

        // 键盘的CapsLock
        mButtonInfoMap.put("keyboard_CapsLock", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 20}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 20}"));

        // 键盘的A
        mButtonInfoMap.put("keyboard_a", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 65}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 65}"));

        // 键盘的S
        mButtonInfoMap.put("keyboard_s", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 83}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 83}"));

        // 键盘的D
        mButtonInfoMap.put("keyboard_d", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 68}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 68}"));

        // 键盘的F
        mButtonInfoMap.put("keyboard_f", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 70}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 70}"));

        // 键盘的G
        mButtonInfoMap.put("keyboard_g", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 71}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 71}"));

        // 键盘的H
        mButtonInfoMap.put("keyboard_h", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 72}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 72}"));

        // 键盘的J
        mButtonInfoMap.put("keyboard_j", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 74}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 74}"));

        // 键盘的K
        mButtonInfoMap.put("keyboard_k", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 75}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 75}"));

        // 键盘的L
        mButtonInfoMap.put("keyboard_l", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 76}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 76}"));

        // 键盘的;
        mButtonInfoMap.put("keyboard_;", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 186}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 186}"));

        // 键盘的'''
        mButtonInfoMap.put("keyboard_'", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 222}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 222}"));

        // 键盘的Shift
        mButtonInfoMap.put("keyboard_Shift", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 16}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 16}"));

        // 键盘的Z
        mButtonInfoMap.put("keyboard_z", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 90}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 90}"));

        // 键盘的X
        mButtonInfoMap.put("keyboard_x", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 88}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 88}"));

        // 键盘的C
        mButtonInfoMap.put("keyboard_c", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 67}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 67}"));

        // 键盘的V
        mButtonInfoMap.put("keyboard_v", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 86}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 86}"));

        // 键盘的B
        mButtonInfoMap.put("keyboard_b", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 66}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 66}"));

        // 键盘的N
        mButtonInfoMap.put("keyboard_n", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 78}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 78}"));

        // 键盘的M
        mButtonInfoMap.put("keyboard_m", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 77}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 77}"));

        // 键盘的,
        mButtonInfoMap.put("keyboard_,", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 188}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 188}"));

        // 键盘的.
        mButtonInfoMap.put("keyboard_.", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 190}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 190}"));

        // 键盘的/
        mButtonInfoMap.put("keyboard_/", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 191}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 191}"));

        // 键盘的Ctrl
        mButtonInfoMap.put("keyboard_Ctrl", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 17}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 17}"));

        // 键盘的Alt
        mButtonInfoMap.put("keyboard_Alt", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 18}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 18}"));

        // 键盘的Space
        mButtonInfoMap.put("keyboard_Space", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 32}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 32}"));

        // 键盘的↑
        mButtonInfoMap.put("keyboard_↑", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 38}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 38}"));

        // 键盘的←
        mButtonInfoMap.put("keyboard_←", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 37}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 37}"));

        // 键盘的↓
        mButtonInfoMap.put("keyboard_↓", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 40}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 40}"));

        // 键盘的→
        mButtonInfoMap.put("keyboard_→", new ButtonInfo("{\"type\": \"keyboard\",\"down\": true,\"key\": 39}",
                "{\"type\": \"keyboard\",\"down\": false,\"key\": 39}"));

        // 手柄的↑
        mButtonInfoMap.put("gamepad_↑", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 1}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 1}", true));

        // 手柄的↓
        mButtonInfoMap.put("gamepad_↓", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 2}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 2}", true));

        // 手柄的←
        mButtonInfoMap.put("gamepad_←", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4}", true));

        // 手柄的→
        mButtonInfoMap.put("gamepad_→", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8}", true));

        // 手柄的A
        mButtonInfoMap.put("gamepad_a", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4096}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4096}", true));

        // 手柄的B
        mButtonInfoMap.put("gamepad_b", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8192}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8192}", true));

        // 手柄的X
        mButtonInfoMap.put("gamepad_x", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16384}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16384}", true));

        // 手柄的Y
        mButtonInfoMap.put("gamepad_y", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32768}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32768}", true));

        // 手柄的LB
        mButtonInfoMap.put("gamepad_lb", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 256}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 256}", true));

        // 手柄的RB
        mButtonInfoMap.put("gamepad_rb", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 512}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 512}", true));

        // 手柄的L3
        mButtonInfoMap.put("gamepad_l3", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 64}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 64}", true));

        // 手柄的R3
        mButtonInfoMap.put("gamepad_r3", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 128}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 128}", true));

        // 手柄的START
        mButtonInfoMap.put("gamepad_start", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16}", true));

        // 手柄的SELECT
        mButtonInfoMap.put("gamepad_select", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32}", true));

        // ps4的x
        mButtonInfoMap.put("gamepad_ps4_a", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 4096}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 4096}", true));

        // ps4的o
        mButtonInfoMap.put("gamepad_ps4_b", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 8192}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 8192}", true));

        // ps4的□
        mButtonInfoMap.put("gamepad_ps4_x", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 16384}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 16384}", true));

        // ps4的△
        mButtonInfoMap.put("gamepad_ps4_y", new ButtonInfo("{\"type\": \"gamepadkey\",\"down\": true,\"key\": 32768}",
                "{\"type\": \"gamepadkey\",\"down\": false,\"key\": 32768}", true));

        // 虚拟WSDA方向键盘
        mButtonInfoMap.put("dpad_wdsa", new ButtonInfo("",
                "", DpadButtonModel.class, DpadButton.class, false));

        // 虚拟手柄的四方键
        mButtonInfoMap.put("dpad_↑→↓←", new ButtonInfo("",
                "", DpadButtonModel.class, DpadButton.class, false));

        // 虚拟手柄的四方键
        mButtonInfoMap.put("dpad_xbox", new ButtonInfo("",
                "", DpadButtonModel.class, DpadButton.class, true));

        // 左遥感
        mButtonInfoMap.put("stick_left", new ButtonInfo("",
                "", StickButtonModel.class, StickButton.class, true));

        // 右遥感
        mButtonInfoMap.put("stick_right", new ButtonInfo("",
                "", StickButtonModel.class, StickButton.class, true));

        // LT
        mButtonInfoMap.put("trigger_lt_max", new ButtonInfo("",
                "", TriggerButtonModel.class, TriggerButton.class, true));

        // RT
        mButtonInfoMap.put("trigger_rt_max", new ButtonInfo("",
                "", TriggerButtonModel.class, TriggerButton.class, true));
    }

    /**
     * Builds the on-screen button for a model by calling a public constructor of the entry's
     * button class. Its parameters must be exactly (Context, the model's runtime class). Example:
     * a StickButtonModel keyed "stick_left" needs StickButton(Context, StickButtonModel).
     * getConstructor does not match a constructor declared with a supertype parameter, so that
     * case ends in null. data must be non-null, because its key is read first.
     */
    public static IBaseButton createButton(Context context, BaseButtonModel data) {
        // The key alone picks the button class; the model's own type only sets the constructor
        // signature that is looked up.
        ButtonInfo buttonInfo = getButtonInfo(data.key);
        if (buttonInfo == null) {
            return null;
        }

        try {
            // data.getClass() is the runtime subclass, not BaseButtonModel, so the button class
            // needs a constructor for that exact model type.
            Class<?>[] parameterTypes = {Context.class, data.getClass()};
            // The result is cast to IBaseButton; a button class that does not implement it throws
            // ClassCastException, which the catch below does not cover.
            return (IBaseButton) buttonInfo.buttonClass.getConstructor(parameterTypes)
                    .newInstance(context, data);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Failures to find, access or run the constructor land here, printed and then turned
            // into the null below. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates a blank model of the entry's model class through its no-argument constructor, then
     * passes the key to initWithKey on the new model. Returns null for a null, empty or unknown
     * key, or when the class cannot be instantiated.
     */
    public static BaseButtonModel createDefaultButtonModel(String key) {
        ButtonInfo buttonInfo = getButtonInfo(key);
        if (buttonInfo == null) {
            return null;
        }

        try {
            // Class.newInstance needs an accessible no-argument constructor. An exception thrown
            // by that constructor itself propagates unchanged, because only the two reflection
            // exceptions are caught.
            BaseButtonModel data = (BaseButtonModel) buttonInfo.modelClass.newInstance();
            // initWithKey runs only on models created here; models parsed from JSON in
            // parseJsonObject skip it.
            data.initWithKey(key);
            return data;
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like createDefaultButtonModel for models that also take a click URL, which is passed
     * with the key to the two-argument initWithKey. The key's entry must name NormalButtonModel or
     * a subclass as its model class. Otherwise the cast below throws ClassCastException, which the
     * catch does not cover.
     */
    public static NormalButtonModel defaultNormalButtonModel(String key, String clickUrl) {
        ButtonInfo buttonInfo = getButtonInfo(key);
        if (buttonInfo == null) {
            return null;
        }

        try {
            NormalButtonModel data = (NormalButtonModel) buttonInfo.modelClass.newInstance();
            // clickUrl is handed on as given; no null or empty check is made on it here.
            data.initWithKey(key, clickUrl);
            return data;
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The one lookup shared by the factory, gamepad and parsing methods. A null or empty key
     * returns null without touching the table, and a key absent from the table also returns null
     * from HashMap.get.
     */
    public static ButtonInfo getButtonInfo(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }

        return mButtonInfoMap.get(key);
    }

    /**
     * Returns the entry's downInstruction when down is true and its upInstruction otherwise. For
     * example, ("keyboard_a", true) gives the keyboard message with key 65 and down true. A null,
     * empty or unknown key returns null.
     */
    public static String getClickInstruction(String key, boolean down) {
        if (key == null || key.length() == 0) {
            return null;
        }

        // Reads the table directly rather than through getButtonInfo, so the guard above repeats
        // that method's empty-key check.
        ButtonInfo buttonInfo = mButtonInfoMap.get(key);
        if (buttonInfo != null) {
            return down ? buttonInfo.downInstruction : buttonInfo.upInstruction;
        }
        return null;
    }

    /**
     * Returns true only when the model's key is in the table and the entry's isXboxButton flag is
     * set. A null model, null key or unknown key gives false. Of the three dpad entries, only
     * "dpad_xbox" is registered with the flag true; "dpad_wdsa" and "dpad_↑→↓←" pass false.
     */
    public static boolean isGamepadModel(BaseButtonModel model) {
        // model is checked before model.key is read, so a null model gives false rather than a
        // NullPointerException.
        if (model == null || model.key == null) {
            return false;
        }

        ButtonInfo buttonInfo = getButtonInfo(model.key);
        if (buttonInfo == null) {
            return false;
        }

        // The flag comes from the table entry, not the model, so two models with the same key
        // always agree here.
        return buttonInfo.isXboxButton;
    }

    /**
     * Parses a config that is either a JSON array of button objects or a single object, and
     * returns models in input order. Elements that are not objects, lack a "key", or carry a key
     * not in the table are dropped silently, so the list can be shorter than the input. Example:
     * [{"key":"stick_left"},{"key":"nope"},5] yields a single StickButtonModel. Null or empty
     * input returns an empty list, never null.
     */
    public static List<BaseButtonModel> parseJsonCfg(String jsonCfg) {
        if (jsonCfg == null || jsonCfg.length() == 0) {
            return new ArrayList<>();
        }

        JsonParser parser = new JsonParser();
        // Surrounding whitespace is trimmed before parsing. Malformed JSON makes the parser throw
        // a JsonParseException, which this method does not catch.
        JsonElement element = parser.parse(jsonCfg.trim());

        List<BaseButtonModel> buttonModelList = new ArrayList<>();

        // Only an array is iterated. Any other top-level value, including a JSON null or a number,
        // goes to parseJsonObject, which returns null for non-objects, so the list stays empty.
        if (element.isJsonArray()) {
            JsonArray jsonArray = element.getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                // Each element is parsed on its own, so one bad element drops only itself and the
                // rest still load.
                BaseButtonModel data = parseJsonObject(jsonElement);
                if (data != null) {
                    buttonModelList.add(data);
                }
            }
        } else {
            BaseButtonModel model = parseJsonObject(element);
            if (model != null) {
                buttonModelList.add(model);
            }
        }

        return buttonModelList;
    }

    /**
     * Turns one JSON object into a model of the class registered for its "key" value, so the key
     * decides which subclass Gson fills. Gson copies members onto fields by name. initWithKey is
     * not called, so any field the JSON lacks keeps whatever the instance Gson created holds.
     */
    private static BaseButtonModel parseJsonObject(JsonElement element) {
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        // A new Gson is made on each call, so no state carries between calls.
        Gson gson = new Gson();

        String key;
        // A missing "key" member returns null. A present value goes through getAsString: a number
        // such as 5 becomes "5" and then misses the table, while a JSON null or an object value
        // throws from getAsString.
        if (jsonObject.get("key") != null) {
            key = jsonObject.get("key").getAsString();
        } else {
            return null;
        }

        ButtonInfo buttonInfo = getButtonInfo(key);
        if (buttonInfo == null) {
            return null;
        }

        // The target is modelClass rather than BaseButtonModel, which is what gives each parsed
        // button its concrete type. That type later shapes the constructor createButton looks up.
        return (BaseButtonModel) gson.fromJson(jsonObject, buttonInfo.modelClass);
    }

    /**
     * Serialises the list with Gson. The list is passed as a plain object, so each element is
     * written using its runtime class and subclass fields appear in the output. A non-null list
     * becomes a JSON array, the form parseJsonCfg iterates. A null list yields "null", which
     * parseJsonCfg turns back into an empty list.
     */
    public static String toJsonCfg(List<BaseButtonModel> buttonModelList) {
        Gson gson = new Gson();
        return gson.toJson(buttonModelList);
    }
}
