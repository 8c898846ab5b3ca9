/*
 * Stand-in for XPopup's SmartGlideImageLoader (com.github.li-xiaojun:XPopup, not served here): loads the viewer's
 * picture with Glide.
 */
package com.lxj.xpopup.util;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

public class SmartGlideImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(Object uri, PhotoView photoView, ImageView sourceView) {
        Glide.with(photoView).load(uri).into(photoView);
    }
}
