/*
 * Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup, not served here): the options XPopup.Builder
 * collects for one popup.
 */
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public Integer navigationBarColor;
    public Boolean isLightNavigationBar;
    public Boolean isLightStatusBar;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public XPopupCallback xPopupCallback;
}
