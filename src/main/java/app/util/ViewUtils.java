/*
 * Recursively empties a view tree and clears its click listeners, handling children before their
 * parents.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 释放视图
 */
public class ViewUtils {
    public static void recycleView(View view) {
        if (view == null) return;
        if (view instanceof ViewGroup) {
            // An exception stops cleanup of this group only. The catch lets the parent continue
            // with its next child.
            try {
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    recycleView(group.getChildAt(i));
                }
                group.removeAllViews();
                group.setOnClickListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.setOnClickListener(null);
        }
    }
}
