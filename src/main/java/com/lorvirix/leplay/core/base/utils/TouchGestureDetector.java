/*
 * Turns raw touch events on one View into GestureCallback calls. onTouch routes each action: DOWN
 * records the press, checks for a double tap and schedules a long-press message for 500 ms later;
 * POINTER_DOWN adds a finger and cancels the long press; MOVE either crosses the touch slop or
 * reports deltas; UP and CANCEL classify the gesture by finger count and duration, then reset. The
 * handlers share the down position, the last reported position, the pointers map, the timing
 * fields and the moved, longPressed and inLongPressDrag flags.
 */
package com.lorvirix.leplay.core.base.utils;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import app.event.session.PositionHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 触摸手势的识别器
 */
public class TouchGestureDetector implements View.OnTouchListener {

    /**
     * 计算双击的时间间隔，双击会失去长按的响应
     */
    private long downTime = 0L;
    /**
     * Time of the last DOWN that may start a double tap; 0 means none, and it is cleared whenever
     * a move crosses the slop, a second finger lands or the gesture ends as something other than a
     * tap.
     */
    private long lastClickTime = 0L;
    /**
     * 事件回调
     */
    private GestureCallback callback;
    /**
     * 发生滑动的阈值
     */
    private int touchSlop;
    /**
     * 按下的位置
     */
    private int downX;
    private int downY;
    /**
     * 上一次回调的位置
     */
    private int lastX;
    private int lastY;
    /**
     * 是否已经触发了长按的回调
     */
    private boolean longPressed;
    /**
     * 长按后的拖动阶段
     */
    private boolean inLongPressDrag;
    /**
     * 是否发生过滑动
     */
    private boolean moved;
    /**
     * 记录所有当前的触摸点
     */
    private Map<Integer, PositionHolder> pointers = new HashMap<>();

    /**
     * 当前连续滑动的某根手指的 Id
     */
    private int activePointerId;

    /**
     * 长按消息的处理器
     */
    private Handler longPressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 1 is the delayed long press carrying the down coordinates; setting
            // inLongPressDrag sends later moves to onDrag with isDrag true.
            if (msg.what == 1) {
                longPressed = true;
                inLongPressDrag = true;
                int x = msg.arg1;
                int y = msg.arg2;
                callback.onLongPress(x, y);
            }
            return false;
        }
    });

    /**
     * 构造函数
     *
     * @param view targetView
     * @param callback 回调
     */
    public TouchGestureDetector(View view, GestureCallback callback) {
        // Registering this detector replaces any touch listener already on the view.
        view.setOnTouchListener(this);
        this.callback = callback;
    }

    /**
     * 手指按下
     *
     * @param event event
     * @return 有没有消费这个事件
     */
    private boolean handleDown(MotionEvent event) {
        longPressed = false;
        moved = false;
        long now = System.currentTimeMillis();
        downTime = now;
        // A DOWN within 250 ms of the last click is a double tap: with clicks at 1000 and 1180 ms
        // the gap of 180 qualifies, while a press at 1300 ms would start a new click. This path
        // schedules no long press, records no pointer and returns false.
        if (lastClickTime != 0 && now - lastClickTime < 250) {
            if (callback != null) {
                callback.onDoubleTap(event);
            }
            return false;
        }
        lastClickTime = now;

        // The first finger becomes the active pointer and is stored with its down coordinates.
        activePointerId = event.getPointerId(0);
        setDownPosition((int) event.getX(), (int) event.getY());
        PositionHolder tp = new PositionHolder();
        tp.setOffsetX(downX);
        tp.setOffsetY(downY);
        pointers.put(activePointerId, tp);
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = (int) event.getX();
        msg.arg2 = (int) event.getY();
        // Fires after 500 ms unless a slop move, a second finger or the UP removes message 1
        // first.
        longPressHandler.sendMessageDelayed(msg, 500);
        return true;
    }

    /**
     * 手指抬起
     *
     * @param event event
     */
    private void handleUp(MotionEvent event) {
        // 计算是否符合三指轻拍
        int num = pointers.size();
        // Every tap type requires the whole gesture to end within 200 ms of the last DOWN; num
        // counts the distinct pointer ids recorded, since lifted fingers are never removed from
        // the map.
        long dur = System.currentTimeMillis() - downTime;
        boolean cancelled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (!cancelled && num == 3 && dur < 200) {
            if (callback != null) {
                callback.onThreeFingerTap();
            }
        } else if (!cancelled && num == 2 && dur < 200) {
            // 计算是否符合双指轻拍
            if (callback != null) {
                PositionHolder t1 = null;
                PositionHolder t2 = null;
                // HashMap iteration order is unspecified, so point1 and point2 are not guaranteed
                // to follow press order.
                for (Map.Entry<Integer, PositionHolder> entry : pointers.entrySet()) {
                    if (t1 == null) {
                        t1 = entry.getValue();
                    } else {
                        t2 = entry.getValue();
                    }
                }
                callback.onTwoFingerTap(t1, t2);
            }
        } else if (!cancelled && num == 1 && dur < 200 && !moved) {
            // 符合单击的判定条件
            callback.onSingleTap(event);
        } else {
            // Any non-tap ending stops this gesture from pairing with the next DOWN as a double
            // tap, and a long-press drag gets a final onDrag with zero deltas and isDrag false.
            lastClickTime = 0;
            if (inLongPressDrag && callback != null) {
                int toX = (int) event.getX();
                int toY = (int) event.getY();
                callback.onDrag(toX, toY, 0, 0, false);
            }
        }
        // Reset for the next gesture: the pending long press is cancelled and the positions are
        // set to -1.
        inLongPressDrag = false;
        pointers.clear();
        longPressHandler.removeMessages(1);
        setDownPosition(-1, -1);
    }

    /**
     * 手指移动
     *
     * @param event event
     */
    private void handleMove(MotionEvent event) {
        // These locals shadow the fields and hold the current position, while this.downX and
        // this.downY keep the press point.
        float downX = event.getX();
        float downY = event.getY();
        if (moved) {
            // 已经位移过，是移动状态
            dispatchDrag(event);
        } else if (inLongPressDrag) {
            // 长按后立即移动
            dispatchDrag(event);
        } else if (Math.abs(this.downX - downX) > touchSlop || Math.abs(this.downY - downY) > touchSlop) {
            // 超过门限，现在是移动状态
            lastClickTime = 0;
            moved = true;
            longPressHandler.removeMessages(1);
        } else {
            // 位移没有超过门限
            dispatchDrag(event);
        }
    }

    /**
     * 触发拖放事件
     *
     * @param event event
     */
    private void dispatchDrag(MotionEvent event) {
        // Coordinates come from pointer index 0 and deltas are measured from the last reported
        // position.
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        int deltaX = curX - lastX;
        int deltaY = curY - lastY;
        if (pointers.size() == 1) {
            // 单指拖动，没有位移时不触发
            if ((deltaX != 0 || deltaY != 0) && callback != null) {
                if (inLongPressDrag) {
                    callback.onDrag(curX, curY, deltaX, deltaY, true);
                } else {
                    callback.onMove(curX, curY, deltaX, deltaY);
                }
            }
        } else if (pointers.size() == 2) {
            // 双指移动，多指移动待定
            if (deltaX != 0 || deltaY != 0) {
                // Compares total displacement from the press point: a press at (100,100) and a
                // current point at (110,160) give 10 < 60, so the move is reported.
                if (Math.abs(downX - curX) < Math.abs(downY - curY)) {
                    // 垂直方向的移动大于水平方向的移动
                    callback.onTwoFingerMove(deltaX, deltaY);
                }
            }
        }
        // The last position is updated even when nothing is reported, so each delta covers one
        // event.
        lastX = curX;
        lastY = curY;
    }

    /**
     * 记录按下的位置
     *
     * @param x x
     * @param y y
     */
    private void setDownPosition(int x, int y) {
        downX = x;
        downY = y;
        lastX = x;
        lastY = y;
    }

    /**
     * 触摸事件
     *
     * @param v targetView
     * @param event event
     * @return 是否消费
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchSlop == 0) {
            // The slop is read lazily from the view's context on the first event.
            touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return handleDown(event);
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            {
                int index = event.getActionIndex();
                // When the active finger lifts, the last pointer index becomes active, or the one
                // before it if the lifted finger was last: with three pointers, lifting index 2
                // picks 1 and lifting 0 picks 2.
                if (event.getPointerId(index) == activePointerId) {
                    // 抬起的是当前手指时，换成另一根手指
                    index = index == event.getPointerCount() - 1
                            ? event.getPointerCount() - 2
                            : event.getPointerCount() - 1;
                    activePointerId = event.getPointerId(index);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            {
                // A second finger cancels the long press and the double-tap pairing, and the new
                // finger becomes active with its own coordinates.
                longPressHandler.removeMessages(1);
                lastClickTime = 0;
                int index = event.getActionIndex();
                activePointerId = event.getPointerId(index);
                PositionHolder tp = new PositionHolder();
                tp.setOffsetX(event.getX(index));
                tp.setOffsetY(event.getY(index));
                pointers.put(activePointerId, tp);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL share handleUp, which checks for cancellation itself.
                handleUp(event);
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
            case MotionEvent.ACTION_OUTSIDE:
            default:
                break;
        }
        // Every action except DOWN is consumed here; only a double-tap DOWN returns false.
        return true;
    }

}
