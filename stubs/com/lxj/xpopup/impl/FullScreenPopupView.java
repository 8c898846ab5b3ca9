/*
 * Stand-in for XPopup's FullScreenPopupView (com.github.li-xiaojun:XPopup, not served here): content filling the
 * window.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;
import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
