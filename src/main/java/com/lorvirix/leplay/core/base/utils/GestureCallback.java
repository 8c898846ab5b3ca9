package com.lorvirix.leplay.core.base.utils;

import android.view.MotionEvent;

import app.event.session.PositionHolder;

/**
 * Each default body throws a NullPointerException, so any callback the detector fires must be
 * overridden.
 */
public class GestureCallback {
    /**
     * 双击
     *
     * @param event event
     */
    public void onDoubleTap(MotionEvent event) {
        throw null;
    }

    /**
     * 长按事件
     *
     * @param x x
     * @param y y
     */
    public void onLongPress(int x, int y) {
        throw null;
    }

    /**
     * 拖动，只能是长按后触发
     *
     * @param x x
     * @param y y
     * @param deltaX 与上一次相比在 x 方向移动的距离
     * @param deltaY 与上一次相比在 y 方向移动的距离
     * @param isDrag 是否是拖放状态，用户需要拖放某些东西时触发
     */
    public void onDrag(int x, int y, int deltaX, int deltaY, boolean isDrag) {
        throw null;
    }

    /**
     * 移动事件
     *
     * @param x x
     * @param y y
     * @param deltaX 与上一次相比在 x 方向移动的距离
     * @param deltaY 与上一次相比在 y 方向移动的距离
     */
    public void onMove(int x, int y, int deltaX, int deltaY) {
        throw null;
    }

    /**
     * 二指移动
     *
     * @param deltaX 与上一次相比在 x 方向移动的距离
     * @param deltaY 与上一次相比在 y 方向移动的距离
     */
    public void onTwoFingerMove(int deltaX, int deltaY) {
        throw null;
    }

    /**
     * 双指轻拍
     *
     * @param point1 point1
     * @param point2 point2
     */
    public void onTwoFingerTap(PositionHolder point1, PositionHolder point2) {
        throw null;
    }

    /**
     * 触发三指轻拍
     */
    public void onThreeFingerTap() {
        throw null;
    }

    /**
     * 当前点击事件
     *
     * @param event event
     */
    public void onSingleTap(MotionEvent event) {
        throw null;
    }

}
