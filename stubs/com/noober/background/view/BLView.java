/*
 * Stand-in for BackgroundLibrary's BLView (com.github.JavaNoober.BackgroundLibrary, not served here):
 * the app's layouts set no bl_ attributes on it, so it is the plain View.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
