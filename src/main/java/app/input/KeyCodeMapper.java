/*
 * Converts an Android key code into a virtual-key value tagged with the 0x8000 bit and returned as
 * a short. Digits, letters, numpad digits and function keys form contiguous ranges that are
 * shifted by a fixed offset. Every other supported key comes from an explicit switch case.
 * Unsupported codes are logged and yield 0.
 */
package app.input;

import android.view.KeyEvent;

public class KeyCodeMapper {
    /**
     * Takes an Android KeyEvent key code whatever the parameter name says; e.g. KEYCODE_C lies in
     * the letter range, becomes 0x43, and is returned as (short) 0x8043, which is -32701 because
     * the top bit is set.
     */
    public static short toScanCode(int sdlKeyCode) {
        int vk;
        // Each range test relies on the KeyEvent constants being consecutive, so subtracting the
        // range start gives the key's index, e.g. KEYCODE_7 minus KEYCODE_0 is 7, giving 0x37.
        if (sdlKeyCode >= KeyEvent.KEYCODE_0 && sdlKeyCode <= KeyEvent.KEYCODE_9) {
            // Digits map directly to VK '0' through '9'
            vk = sdlKeyCode + (0x30 - KeyEvent.KEYCODE_0);
        } else if (sdlKeyCode >= KeyEvent.KEYCODE_A && sdlKeyCode <= KeyEvent.KEYCODE_Z) {
            // Letters map directly to VK 'A' through 'Z'
            vk = sdlKeyCode + (0x41 - KeyEvent.KEYCODE_A);
        } else if (sdlKeyCode >= KeyEvent.KEYCODE_NUMPAD_0 && sdlKeyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // VK_NUMPAD0 through VK_NUMPAD9
            vk = sdlKeyCode + (0x60 - KeyEvent.KEYCODE_NUMPAD_0);
        } else if (sdlKeyCode >= KeyEvent.KEYCODE_F1 && sdlKeyCode <= KeyEvent.KEYCODE_F12) {
            // VK_F1 through VK_F12
            vk = sdlKeyCode + (0x70 - KeyEvent.KEYCODE_F1);
        } else {
            // Keys outside the ranges need a case each, and several key codes share a value (PLUS
            // and EQUALS both give 0xBB), so the mapping cannot be reversed.
            switch (sdlKeyCode) {
                case KeyEvent.KEYCODE_CLEAR:           vk = 0x0C; break;
                case KeyEvent.KEYCODE_PLUS:            vk = 0xBB; break;
                case KeyEvent.KEYCODE_NUM_LOCK:        vk = 0x90; break;
                case KeyEvent.KEYCODE_PAGE_UP:         vk = 0x21; break;
                case KeyEvent.KEYCODE_PAGE_DOWN:       vk = 0x22; break;
                // Shifted symbols map to the digit key that produces them
                case KeyEvent.KEYCODE_STAR:            vk = 0x38; break;
                case KeyEvent.KEYCODE_POUND:           vk = 0x33; break;
                case KeyEvent.KEYCODE_DPAD_UP:         vk = 0x26; break;
                case KeyEvent.KEYCODE_DPAD_DOWN:       vk = 0x28; break;
                case KeyEvent.KEYCODE_DPAD_LEFT:       vk = 0x25; break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:      vk = 0x27; break;

                case KeyEvent.KEYCODE_COMMA:           vk = 0xBC; break;
                case KeyEvent.KEYCODE_PERIOD:          vk = 0xBE; break;
                case KeyEvent.KEYCODE_ALT_LEFT:        vk = 0xA4; break;
                case KeyEvent.KEYCODE_ALT_RIGHT:       vk = 0xA5; break;
                case KeyEvent.KEYCODE_SHIFT_LEFT:      vk = 0xA0; break;
                case KeyEvent.KEYCODE_SHIFT_RIGHT:     vk = 0xA1; break;
                case KeyEvent.KEYCODE_TAB:             vk = 0x09; break;
                case KeyEvent.KEYCODE_SPACE:           vk = 0x20; break;

                case KeyEvent.KEYCODE_ENTER:           vk = 0x0D; break;
                case KeyEvent.KEYCODE_DEL:             vk = 0x08; break;
                case KeyEvent.KEYCODE_GRAVE:           vk = 0xC0; break;
                case KeyEvent.KEYCODE_MINUS:           vk = 0xBD; break;
                case KeyEvent.KEYCODE_EQUALS:          vk = 0xBB; break;
                case KeyEvent.KEYCODE_LEFT_BRACKET:    vk = 0xDB; break;
                case KeyEvent.KEYCODE_RIGHT_BRACKET:   vk = 0xDD; break;
                case KeyEvent.KEYCODE_BACKSLASH:       vk = 0xDC; break;
                case KeyEvent.KEYCODE_SEMICOLON:       vk = 0xBA; break;
                case KeyEvent.KEYCODE_APOSTROPHE:      vk = 0xDE; break;
                case KeyEvent.KEYCODE_SLASH:           vk = 0xBF; break;
                // KEYCODE_AT yields 0x32, the same value as KEYCODE_2, just as STAR and POUND
                // reuse the values of 8 and 3.
                case KeyEvent.KEYCODE_AT:              vk = 0x32; break;

                case KeyEvent.KEYCODE_ESCAPE:          vk = 0x1B; break;
                case KeyEvent.KEYCODE_FORWARD_DEL:     vk = 0x2E; break;
                case KeyEvent.KEYCODE_CTRL_LEFT:       vk = 0xA2; break;
                case KeyEvent.KEYCODE_CTRL_RIGHT:      vk = 0xA3; break;
                case KeyEvent.KEYCODE_CAPS_LOCK:       vk = 0x14; break;
                case KeyEvent.KEYCODE_SCROLL_LOCK:     vk = 0x91; break;
                case KeyEvent.KEYCODE_META_LEFT:       vk = 0x5B; break;
                case KeyEvent.KEYCODE_META_RIGHT:      vk = 0x5C; break;

                case KeyEvent.KEYCODE_SYSRQ:           vk = 0x9A; break;
                case KeyEvent.KEYCODE_BREAK:           vk = 0x13; break;
                case KeyEvent.KEYCODE_MOVE_HOME:       vk = 0x24; break;
                case KeyEvent.KEYCODE_MOVE_END:        vk = 0x23; break;
                case KeyEvent.KEYCODE_INSERT:          vk = 0x2D; break;

                case KeyEvent.KEYCODE_NUMPAD_DIVIDE:   vk = 0x6F; break;
                case KeyEvent.KEYCODE_NUMPAD_MULTIPLY: vk = 0x6A; break;
                case KeyEvent.KEYCODE_NUMPAD_SUBTRACT: vk = 0x6D; break;
                case KeyEvent.KEYCODE_NUMPAD_ADD:      vk = 0x6B; break;
                case KeyEvent.KEYCODE_NUMPAD_DOT:      vk = 0x6E; break;

                // Returning 0 skips the 0x8000 tag, so callers can tell an unmapped key apart from
                // any mapped one, whose result is never 0.
                default:
                    System.out.println("No key for " + sdlKeyCode);
                    return 0;
            }
        }
        // The tag bit makes every mapped result negative once narrowed to short, while the low
        // bits keep the virtual-key value.
        return (short) (0x8000 | vk);
    }
}
