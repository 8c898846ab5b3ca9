/*
 * Turns the codes of on-screen keyboard keys into lists of output key codes to send for a key
 * press or release. The constructor fills two SparseIntArray tables, keyCodes and specialKeys.
 * Both are filled from integer resources read through DLKeyboardUtil.getDefault(). The public
 * getKeyCodeList(int, boolean) picks one of four outcomes, checked in this order: a fixed
 * Control+Shift pair for a few codes, an empty list for suppressed codes, a Shift-wrapped code for
 * shifted characters, or a single mapped code. Codes missing from keyCodes become key_unknow.
 * getSpecialKeyCode is a separate lookup in specialKeys.
 */
package com.obnodex.tcrgui.textkeyboard;

import android.util.SparseIntArray;

import androidx.annotation.IntegerRes;

import com.lorvirix.leplay.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 说明key的C#功能
 */
public class KeyMapping {

    /**
     * Maps keyboard codes to output codes and is filled once by getKeyCodeList(). Several inputs
     * can share one output; for example lowercase 97 and uppercase 65 both map to 65.
     */
    private SparseIntArray keyCodes;
    /**
     * Maps some keyboard codes to the indexes 1, 2 and 5 through 14. Only getSpecialKeyCode reads
     * it.
     */
    private SparseIntArray specialKeys;

    /**
     * Both tables are built here, so DLKeyboardUtil.getDefault() must already resolve resources
     * when a KeyMapping is created.
     */
    KeyMapping() {
        getKeyCodeList();
        initSpecialKeys();
    }

    private void initSpecialKeys() {
        specialKeys = new SparseIntArray();
        specialKeys.put(getInteger(R.integer.key_line_feed), 1);
        specialKeys.put(getInteger(R.integer.key_input), 2);
        // -3 is a literal key, not a resource value. It also appears in checkKey2, so
        // getKeyCodeList(int, boolean) sends nothing for it.
        specialKeys.put(-3, 5);
        specialKeys.put(getInteger(R.integer.key_symbol), 6);
        specialKeys.put(getInteger(R.integer.key_win), 7);
        specialKeys.put(getInteger(R.integer.key_at), 8);
        specialKeys.put(getInteger(R.integer.key_point), 9);
        specialKeys.put(getInteger(R.integer.key_www_point), 10);
        specialKeys.put(getInteger(R.integer.key_point_com), 11);
        specialKeys.put(getInteger(R.integer.key_symbol_return), 12);
        specialKeys.put(getInteger(R.integer.key_symbol_language), 13);
        specialKeys.put(getInteger(R.integer.key_win_back), 14);
    }

    /**
     * Codes that go to getSpecialKeyCodes. Only key_input, key_symbol_language and key_symbol_1018
     * produce output there; key_point_com and key_www_point get an empty list.
     */
    private boolean checkIsKey(int keycode) {
        return keycode == getInteger(R.integer.key_input) ||
                keycode == getInteger(R.integer.key_point_com) ||
                keycode == getInteger(R.integer.key_www_point) ||
                keycode == getInteger(R.integer.key_symbol_language) ||
                keycode == getInteger(R.integer.key_symbol_1018);
    }

    /**
     * 这些键直接屏蔽，不传给采集器
     * @param keycode
     * @return
     */
    private boolean checkKey2(int keycode) {
        // The list is rebuilt on every call. contains() boxes keycode and compares it with equals,
        // so literal and resource values can be mixed. 0 is included, which is Keyboard's default
        // code, so a key with no code sends nothing.
        return Arrays.asList(
                getInteger(R.integer.key_capital), // 大小写转换
                -1008,
                getInteger(R.integer.key_symbol_return),
                getInteger(R.integer.key_win_back),
                -3,
                getInteger(R.integer.key_symbol),
                getInteger(R.integer.key_win),
                getInteger(R.integer.key_upturning),
                getInteger(R.integer.key_page_down),
                0
        ).contains(keycode);
    }

    /**
     * Returns a boxed Integer; the == comparisons in checkIsKey unbox it.
     */
    private Integer getInteger(@IntegerRes int id) {
        return DLKeyboardUtil.getDefault().getInteger(id);
    }

    /**
     * Looks up the output code and falls back to the key_unknow resource, so an unmapped code
     * still yields a value and never throws.
     */
    private int getKeyCode(int keycode) {
        if (keyCodes.indexOfKey(keycode) >= 0) {
            return keyCodes.valueAt(keyCodes.indexOfKey(keycode));
        } else {
            return getInteger(R.integer.key_unknow);
        }
    }

    /**
     * Fills keyCodes. put() replaces any earlier value for the same key, so if two resource
     * integers were equal, the later line would win.
     */
    private void getKeyCodeList() {
        keyCodes = new SparseIntArray();
        // a-z 对应 A-Z 的按键值
        keyCodes.put(97, 65);
        // Each lowercase code maps to its code minus 32, from 97→65 to 122→90.
        keyCodes.put(98, 66);
        keyCodes.put(99, 67);
        keyCodes.put(100, 68);
        keyCodes.put(101, 69);
        keyCodes.put(102, 70);
        keyCodes.put(103, 71);
        keyCodes.put(104, 72);
        keyCodes.put(105, 73);
        keyCodes.put(106, 74);
        keyCodes.put(107, 75);
        keyCodes.put(108, 76);
        keyCodes.put(109, 77);
        keyCodes.put(110, 78);
        keyCodes.put(111, 79);
        keyCodes.put(112, 80);
        keyCodes.put(113, 81);
        keyCodes.put(114, 82);
        keyCodes.put(115, 83);
        keyCodes.put(116, 84);
        keyCodes.put(117, 85);
        keyCodes.put(118, 86);
        keyCodes.put(119, 87);
        keyCodes.put(120, 88);
        keyCodes.put(121, 89);
        keyCodes.put(122, 90);
        // Uppercase codes map to themselves. Case therefore reaches the output only through the
        // Shift that getKeyCodeList(int, boolean) adds for codes in checkKey.
        keyCodes.put(65, 65);
        keyCodes.put(66, 66);
        keyCodes.put(67, 67);
        keyCodes.put(68, 68);
        keyCodes.put(69, 69);
        keyCodes.put(70, 70);
        keyCodes.put(71, 71);
        keyCodes.put(72, 72);
        keyCodes.put(73, 73);
        keyCodes.put(74, 74);
        keyCodes.put(75, 75);
        keyCodes.put(76, 76);
        keyCodes.put(77, 77);
        keyCodes.put(78, 78);
        keyCodes.put(79, 79);
        keyCodes.put(80, 80);
        keyCodes.put(81, 81);
        keyCodes.put(82, 82);
        keyCodes.put(83, 83);
        keyCodes.put(84, 84);
        keyCodes.put(85, 85);
        keyCodes.put(86, 86);
        keyCodes.put(87, 87);
        keyCodes.put(88, 88);
        keyCodes.put(89, 89);
        keyCodes.put(90, 90);
        // Digit codes 48–57 map to themselves.
        keyCodes.put(48, 48);
        keyCodes.put(49, 49);
        keyCodes.put(50, 50);
        keyCodes.put(51, 51);
        keyCodes.put(52, 52);
        keyCodes.put(53, 53);
        keyCodes.put(54, 54);
        keyCodes.put(55, 55);
        keyCodes.put(56, 56);
        keyCodes.put(57, 57);
        // 96 and key_at both share the digit 2's output 50. key_at is listed in checkKey, so it
        // goes out as Shift plus 50.
        keyCodes.put(96, 50);
        keyCodes.put(getInteger(R.integer.key_at), 50); // 2上面的@
        // Symbol keys come in pairs that share one output. For example key_symbol_14 and
        // key_symbol_16 both give 189, and only key_symbol_16 is listed in checkKey, so only it
        // gets Shift.
        keyCodes.put(getInteger(R.integer.key_symbol_29), 190);
        keyCodes.put(getInteger(R.integer.key_point), 190);
        keyCodes.put(getInteger(R.integer.key_symbol_1), 192);
        keyCodes.put(getInteger(R.integer.key_symbol_2), 192);
        // key_symbol_3 through key_symbol_13 reuse the digit outputs. All of these that are
        // entered here are also in checkKey, so each is sent as Shift plus a digit.
        keyCodes.put(getInteger(R.integer.key_symbol_3), 49);
        keyCodes.put(getInteger(R.integer.key_symbol_5), 51);
        keyCodes.put(getInteger(R.integer.key_symbol_33), 52);
        keyCodes.put(getInteger(R.integer.key_symbol_7), 53);
        keyCodes.put(getInteger(R.integer.key_symbol_9), 54);
        keyCodes.put(getInteger(R.integer.key_symbol_10), 55);
        keyCodes.put(getInteger(R.integer.key_symbol_11), 56);
        keyCodes.put(getInteger(R.integer.key_symbol_12), 57);
        keyCodes.put(getInteger(R.integer.key_symbol_13), 48);
        keyCodes.put(getInteger(R.integer.key_symbol_14), 189);
        keyCodes.put(getInteger(R.integer.key_symbol_15), 187);
        keyCodes.put(getInteger(R.integer.key_symbol_16), 189);
        keyCodes.put(getInteger(R.integer.key_symbol_17), 187);
        keyCodes.put(getInteger(R.integer.key_symbol_18), 219);
        keyCodes.put(getInteger(R.integer.key_symbol_19), 221);
        keyCodes.put(getInteger(R.integer.key_symbol_20), 219);
        keyCodes.put(getInteger(R.integer.key_symbol_21), 221);
        keyCodes.put(getInteger(R.integer.key_symbol_22), 220);
        keyCodes.put(getInteger(R.integer.key_symbol_23), 220);
        keyCodes.put(getInteger(R.integer.key_symbol_24), 186);
        keyCodes.put(getInteger(R.integer.key_symbol_25), 186);
        keyCodes.put(getInteger(R.integer.key_symbol_26), 222);
        keyCodes.put(getInteger(R.integer.key_symbol_27), 222);
        keyCodes.put(getInteger(R.integer.key_symbol_30), 188);
        keyCodes.put(getInteger(R.integer.key_symbol_31), 190);
        keyCodes.put(getInteger(R.integer.key_symbol_32), 191);
        keyCodes.put(getInteger(R.integer.key_symbol_6), 191);
        keyCodes.put(getInteger(R.integer.key_symbol_28), 188);
        // Space maps to itself.
        keyCodes.put(32, 32);
        // key_symbol_3002 (17) and key_symbol_3004 (16) are the entries getSpecialKeyCodes and
        // getKeyCodeList(int, boolean) use as Control and SHIFT. Editing them changes every
        // modifier that is sent.
        keyCodes.put(getInteger(R.integer.key_symbol_3001), 27);
        keyCodes.put(getInteger(R.integer.key_symbol_3002), 17);
        keyCodes.put(getInteger(R.integer.key_symbol_3003), 18);
        keyCodes.put(getInteger(R.integer.key_symbol_3004), 16);
        keyCodes.put(getInteger(R.integer.key_symbol_3005), 19);
        keyCodes.put(getInteger(R.integer.key_symbol_3006), 93);
        keyCodes.put(getInteger(R.integer.key_symbol_3007), 94);
        keyCodes.put(getInteger(R.integer.key_symbol_3009), 91);
        keyCodes.put(getInteger(R.integer.key_symbol_3010), 36);
        keyCodes.put(getInteger(R.integer.key_symbol_3011), 35);
        keyCodes.put(getInteger(R.integer.key_symbol_3012), 44);
        keyCodes.put(getInteger(R.integer.key_symbol_3013), 145);
        keyCodes.put(getInteger(R.integer.key_symbol_3014), 19);
        keyCodes.put(getInteger(R.integer.key_symbol_3015), 45);
        keyCodes.put(getInteger(R.integer.key_symbol_3016), 46);
        keyCodes.put(getInteger(R.integer.key_symbol_3017), 33);
        keyCodes.put(getInteger(R.integer.key_symbol_3018), 34);
        // F1–F12 map to the consecutive values 112–123.
        keyCodes.put(getInteger(R.integer.key_symbol_F1), 112);
        keyCodes.put(getInteger(R.integer.key_symbol_F2), 113);
        keyCodes.put(getInteger(R.integer.key_symbol_F3), 114);
        keyCodes.put(getInteger(R.integer.key_symbol_F4), 115);
        keyCodes.put(getInteger(R.integer.key_symbol_F5), 116);
        keyCodes.put(getInteger(R.integer.key_symbol_F6), 117);
        keyCodes.put(getInteger(R.integer.key_symbol_F7), 118);
        keyCodes.put(getInteger(R.integer.key_symbol_F8), 119);
        keyCodes.put(getInteger(R.integer.key_symbol_F9), 120);
        keyCodes.put(getInteger(R.integer.key_symbol_F10), 121);
        keyCodes.put(getInteger(R.integer.key_symbol_F11), 122);
        keyCodes.put(getInteger(R.integer.key_symbol_F12), 123);
        // key_line_feed also has entry 1 in specialKeys; the two tables are independent.
        keyCodes.put(getInteger(R.integer.key_line_feed), 9); // TAB
        keyCodes.put(getInteger(R.integer.key_symbol_tab), 9); // TAB
        keyCodes.put(getInteger(R.integer.key_delete), 8); // Delete
        keyCodes.put(getInteger(R.integer.key_confirm), 13); // Enter
        // key_symbol_2034–2037 map to 37, 39, 38 and 40.
        keyCodes.put(getInteger(R.integer.key_symbol_2034), 37);
        keyCodes.put(getInteger(R.integer.key_symbol_2035), 39);
        keyCodes.put(getInteger(R.integer.key_symbol_2036), 38);
        keyCodes.put(getInteger(R.integer.key_symbol_2037), 40);
        // key_language maps to 160.
        keyCodes.put(getInteger(R.integer.key_language), 160);
    }

    /**
     * Codes sent with Shift. Uppercase 65–90 are listed but lowercase is not, so pressing 65 gives
     * [16, 65] while 97 gives [65], assuming no listed resource integer equals 97.
     */
    public boolean checkKey(int keycode) {
        return Arrays.asList(
                getInteger(R.integer.key_symbol_2),
                getInteger(R.integer.key_symbol_3),
                getInteger(R.integer.key_symbol_4),
                getInteger(R.integer.key_at),//2上面的@
                getInteger(R.integer.key_symbol_5),
                getInteger(R.integer.key_symbol_7),
                getInteger(R.integer.key_symbol_9),
                getInteger(R.integer.key_symbol_10),
                getInteger(R.integer.key_symbol_11),
                getInteger(R.integer.key_symbol_12),
                getInteger(R.integer.key_symbol_13),
                getInteger(R.integer.key_symbol_16),// _
                getInteger(R.integer.key_symbol_17),// +
                getInteger(R.integer.key_symbol_20),// {
                getInteger(R.integer.key_symbol_21),// }
                getInteger(R.integer.key_symbol_23),// |
                getInteger(R.integer.key_symbol_25),// :
                getInteger(R.integer.key_symbol_27),// "
                getInteger(R.integer.key_symbol_30),// <
                getInteger(R.integer.key_symbol_31),// >
                getInteger(R.integer.key_symbol_6),// ?
                getInteger(R.integer.key_symbol_33), //$
                65,
                66,
                67,
                68,
                69,
                70,
                71,
                72,
                73,
                74,
                75,
                76,
                77,
                78,
                79,
                80,
                81,
                82,
                83,
                84,
                85,
                86,
                87,
                88,
                89,
                90
        ).contains(keycode);
    }

    /**
     * 特殊按键对应的值
     * @param keyCode 按键值
     * @return 转换后的特殊按键值，未定义时返回key_unknow
     */
    public int getSpecialKeyCode(int keyCode) {
        // For example key_win gives 7, and key_capital, which has no entry, gives key_unknow.
        // getKeyCodeList(int, boolean) never uses this method.
        if (specialKeys.indexOfKey(keyCode) >= 0) {
            return specialKeys.valueAt(specialKeys.indexOfKey(keyCode));
        } else {
            return getInteger(R.integer.key_unknow);
        }
    }

    /**
     * 组合键读取
     */
    private List getSpecialKeyCodes(int keyCode, boolean isDown) {
        // Raw, untyped list. It stays empty unless keyCode is one of the three codes tested below.
        List keyList = new ArrayList();

        if (keyCode == getInteger(R.integer.key_symbol_1018) || keyCode == getInteger(R.integer.key_symbol_language)
                || keyCode == getInteger(R.integer.key_input)) {
            // Modifiers are released in the reverse of their press order: down gives [17, 16] and
            // up gives [16, 17].
            if (isDown) {
                keyList.add(getKeyCode(getInteger(R.integer.key_symbol_3002))); //Control
                keyList.add(getKeyCode(getInteger(R.integer.key_symbol_3004))); //SHIFT
            } else {
                keyList.add(getKeyCode(getInteger(R.integer.key_symbol_3004))); //SHIFT
                keyList.add(getKeyCode(getInteger(R.integer.key_symbol_3002))); //Control
            }
        }
        return keyList;
    }

    /**
     * 除去特殊键与组合键
     * @param keycode 按键值
     * @return 转换后的普通按键
     */
    public List<Integer> getKeyCodeList(int keycode, boolean isDown) {
        // The checks run in a fixed order: checkIsKey, then checkKey2, then checkKey. A code found
        // in more than one list takes the first matching branch.
        if (checkIsKey(keycode)) {
             return getSpecialKeyCodes(keycode, isDown);
        }

        List<Integer> keyList = new ArrayList<>();
        // Suppressed keys return a new empty list, so the caller sends nothing.
        if (checkKey2(keycode)) {
            return keyList;
        }

        if (checkKey(keycode)) {
            // Shift goes before the key on press and after it on release. For 65: down gives [16,
            // 65] and up gives [65, 16].
            if (isDown) {
                keyList.add(getKeyCode(getInteger(R.integer.key_symbol_3004))); //SHIFT
                keyList.add(getKeyCode(keycode));
            } else {
                keyList.add(getKeyCode(keycode));
                keyList.add(getKeyCode(getInteger(R.integer.key_symbol_3004))); //SHIFT
            }
        } else {
            // Any other code yields one value, which is key_unknow when the code has no entry in
            // keyCodes.
            keyList.add(getKeyCode(keycode));
        }
        return keyList;
    }
}
