/*
 * Stand-in for EasyWindow (com.github.getActivity:EasyWindow, not served here): a floating view laid over an
 * activity's content (in its decor view) at a gravity and offsets, draggable when a draggable is set, with click
 * listeners on its child views and show/cancel callbacks. It is cancelled by tag or when the activity is destroyed.
 */
package com.hjq.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.hjq.window.draggable.BaseDraggable;
import java.util.ArrayList;
import java.util.List;

public class EasyWindow<X extends EasyWindow<?>> {
    private static final List<EasyWindow<?>> SHOWING = new ArrayList<>();
    private final Activity activity;
    private final FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final FrameLayout decorView;
    private String tag;
    private BaseDraggable draggable;
    private OnWindowLifecycle lifecycle;
    private boolean showing;

    public EasyWindow(Activity activity) {
        this.activity = activity;
        decorView = new FrameLayout(activity) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return draggable != null && draggable.onInterceptTouchEvent(this, event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return draggable != null ? draggable.onTouchEvent(this, event) : super.onTouchEvent(event);
            }
        };
        // Only a LifecycleOwner activity gets the window cancelled on destroy here, whereas the
        // library follows any activity's lifecycle callbacks.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    cancel();
                }
            });
        }
    }

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(SHOWING)) {
            if (tag != null && tag.equals(window.tag)) window.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setTag(String tag) {
        this.tag = tag;
        return self();
    }

    public X setContentView(int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, decorView, true);
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    /** Moves the window away from the edge its gravity puts it against, as window offsets do. */
    public X setYOffset(int yOffset) {
        params.topMargin = yOffset;
        params.bottomMargin = yOffset;
        return self();
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return self();
    }

    public X setOnClickListener(int id, OnClickListener<? extends View> listener) {
        View view = decorView.findViewById(id);
        if (view != null) view.setOnClickListener(clicked -> click(listener, clicked));
        return self();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> void click(OnClickListener<V> listener, View view) {
        listener.onClick(this, (V) view);
    }

    public X setOnWindowLifecycle(OnWindowLifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return self();
    }

    public <V extends View> V findViewById(int id) {
        return decorView.findViewById(id);
    }

    public void show() {
        if (showing || activity.isFinishing()) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(decorView, params);
        showing = true;
        SHOWING.add(this);
        if (lifecycle != null) lifecycle.onWindowShow(this);
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        SHOWING.remove(this);
        ViewGroup parent = (ViewGroup) decorView.getParent();
        if (parent != null) parent.removeView(decorView);
        if (lifecycle != null) lifecycle.onWindowCancel(this);
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }

    public interface OnWindowLifecycle {
        default void onWindowShow(EasyWindow<?> window) {
        }

        default void onWindowCancel(EasyWindow<?> window) {
        }
    }
}
