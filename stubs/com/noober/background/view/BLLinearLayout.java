/*
 * Stand-in for BackgroundLibrary's BLLinearLayout (com.github.JavaNoober.BackgroundLibrary, not served here):
 * the app's layouts set no bl_ attributes on it, so it is the plain LinearLayout.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
