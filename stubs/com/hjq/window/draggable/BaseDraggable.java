/*
 * Stand-in for EasyWindow's BaseDraggable (com.github.getActivity:EasyWindow, not served here): moves the floating
 * view with the finger once it has travelled past the touch slop (shorter touches stay clicks on the view's
 * children), and hands the drop to onDragEnd.
 */
package com.hjq.window.draggable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class BaseDraggable {
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    /** Whether the touch has turned into a drag; the window's view then takes the rest of the gesture. */
    public boolean onInterceptTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                dragging = dragging || Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > slop;
                break;
            default:
                break;
        }
        return dragging;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The drag moves the view's translation inside its parent, where the library moves
                // its window's position through WindowManager.
                view.setTranslationX(startTranslationX + event.getRawX() - downX);
                view.setTranslationY(startTranslationY + event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) onDragEnd(view);
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Called when the finger lets go of a dragged view; the view stays where it was dropped. */
    protected void onDragEnd(View view) {
    }
}
