/*
 * Stand-in for XPopup's ImageViewerPopupView (com.github.li-xiaojun:XPopup, not served here): one picture shown
 * full-window on black through the given image loader; a tap closes it. It has no save button.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView srcView;
    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The stand-in offers no save button, so there is nothing to show or hide. */
    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        return this;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate() {
        PhotoView photoView = new PhotoView(getContext());
        getPopupContentView().setBackgroundColor(Color.BLACK);
        getPopupContentView().addView(photoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap closes the viewer at once in this stub, without the shrink back into the source
        // view that XPopup animates when the viewer closes.
        photoView.setOnClickListener(v -> dismiss());
        if (imageLoader != null) imageLoader.loadImage(url, photoView, srcView);
    }
}
