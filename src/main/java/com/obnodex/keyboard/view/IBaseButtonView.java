package com.obnodex.keyboard.view;

/**
 * 控制所有按键摆放的接口基类
 */
public interface IBaseButtonView {
    /**
     * 指定摆放
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void layoutView(int left, int top, int right, int bottom);
}
