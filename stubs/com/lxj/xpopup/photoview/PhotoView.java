/*
 * Stand-in for XPopup's PhotoView (com.github.li-xiaojun:XPopup, not served here): the image view of the image
 * viewer; it shows the whole picture centred (no pinch zoom).
 */
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
