/*
 * Stand-in for BackgroundLibrary's BLConstraintLayout (com.github.JavaNoober.BackgroundLibrary, not served here):
 * the app's layouts set no bl_ attributes on it, so it is the plain ConstraintLayout.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
