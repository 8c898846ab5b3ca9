/*
 * Contract shared by the gamepad buttons: each lays itself out against a parent size and reports
 * instructions as strings to a listener.
 */
package com.obnodex.keyboard.tcrgamepad.button;

public interface IBaseButton {
    void layoutView(int l, int t, int viewWidth, int viewHeight);

    void setOnInstructionListener(OnInstructionListener instructionListener);

    enum ButtonStatus {
        NORMAL, PRESSED
    }

    enum ClickMode {
        /**
         * NormalButton indexes values() with the parsed click-mode string, so these codes must
         * follow declaration order.
         */
        NORMAL("0"), INSTANT("1"), HOLD("2");
        public String name;

        ClickMode(String n) {
            name = n;
        }

        public String getName() {
            return name;
        }
    }

    interface OnInstructionListener {
        void onSend(String instruction);
    }
}
