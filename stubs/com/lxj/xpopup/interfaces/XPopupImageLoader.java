/*
 * Stand-in for XPopup's XPopupImageLoader (com.github.li-xiaojun:XPopup, not served here): loads the picture the
 * image viewer shows.
 */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;
import com.lxj.xpopup.photoview.PhotoView;

public interface XPopupImageLoader {
    void loadImage(Object uri, PhotoView photoView, ImageView sourceView);
}
