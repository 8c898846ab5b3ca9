/*
 * Stand-in for EasyWindow's SpringBackDraggable (com.github.getActivity:EasyWindow, not served here): after a drag
 * the floating view springs back to the nearer side edge of its parent (orientation 0), or to the nearer of top and
 * bottom (orientation 1).
 */
package com.hjq.window.draggable;

import android.view.View;

public class SpringBackDraggable extends BaseDraggable {
    private static final int ORIENTATION_HORIZONTAL = 0;
    private final int orientation;

    public SpringBackDraggable(int orientation) {
        this.orientation = orientation;
    }

    @Override
    protected void onDragEnd(View view) {
        View parent = (View) view.getParent();
        if (parent == null) return;
        if (orientation == ORIENTATION_HORIZONTAL) {
            float centre = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
            float target = centre < parent.getWidth() / 2f ? -view.getLeft() : parent.getWidth() - view.getRight();
            view.animate().translationX(target).setDuration(200).start();
        } else {
            float centre = view.getTop() + view.getTranslationY() + view.getHeight() / 2f;
            float target = centre < parent.getHeight() / 2f ? -view.getTop() : parent.getHeight() - view.getBottom();
            view.animate().translationY(target).setDuration(200).start();
        }
    }
}
