/*
 * Stand-in for BackgroundLibrary's BLEditText (com.github.JavaNoober.BackgroundLibrary, not served here):
 * the app's layouts set no bl_ attributes on it, so it is the plain AppCompatEditText.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
