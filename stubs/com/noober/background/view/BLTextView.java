/*
 * Stand-in for BackgroundLibrary's BLTextView (com.github.JavaNoober.BackgroundLibrary, not served here):
 * the app's layouts set no bl_ attributes on it, so it is the plain AppCompatTextView.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
