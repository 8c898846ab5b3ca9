/*
 * Bundles the instruction strings sent when a key is pressed and when it is released with the
 * model class and view class used for that key, plus a flag for buttons of an external controller.
 * The shorter constructors delegate to the full one, filling in NormalButtonModel and NormalButton
 * as defaults.
 */
package com.obnodex.keyboard.utils;

import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.tcrgamepad.button.NormalButton;

/**
 * 按键的模型类、上屏类、上屏指令记录类
 */
public class ButtonInfo {
    public String downInstruction;  // 一次性按下的上屏指令
    public String upInstruction;    // 松开的上屏指令
    public Class buttonClass;       // 上屏类
    public Class modelClass;        // 当前配置类
    public boolean isXboxButton;    // 是否为三方设备的按钮

    /**
     * Defaults to a non-external button with the normal model and button classes.
     */
    public ButtonInfo(String downInstruction, String upInstruction) {
        this(downInstruction, upInstruction, NormalButtonModel.class, NormalButton.class, false);
    }

    @Override
    public String toString() {
        return "ButtonInfo{" +
                "+ downInstruction='" + downInstruction + '\'' +
                ", + upInstruction='" + upInstruction + '\'' +
                ", + buttonClass=" + buttonClass +
                ", + modelClass=" + modelClass +
                ", + isXboxButton=" + isXboxButton +
                '}';
    }

    public ButtonInfo(String downInstruction, String upInstruction, boolean isXboxButton) {
        this(downInstruction, upInstruction, NormalButtonModel.class, NormalButton.class, isXboxButton);
    }

    /**
     * The model class comes before the button class here, the reverse of the field order, and both
     * are raw Class, so swapped arguments still compile.
     */
    public ButtonInfo(String downInstruction, String upInstruction, Class modelClass, Class buttonClass, boolean isXboxButton) {
        this.downInstruction = downInstruction;
        this.upInstruction = upInstruction;
        this.modelClass = modelClass;
        this.buttonClass = buttonClass;
        this.isXboxButton = isXboxButton;

    }
}
