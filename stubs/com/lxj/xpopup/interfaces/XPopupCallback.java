/*
 * Stand-in for XPopup's popup callback (com.github.li-xiaojun:XPopup, not served here): the lifecycle calls a popup
 * makes on the callback set with XPopup.Builder.setPopupCallback, named as the app's listener.PopupListener names
 * them.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreate(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    /** Returns true when the callback has handled the back press itself. */
    boolean onBackPressed(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
