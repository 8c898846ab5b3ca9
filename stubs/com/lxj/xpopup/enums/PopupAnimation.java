/*
 * Stand-in for XPopup's PopupAnimation (com.github.li-xiaojun:XPopup, not served here): the animations the app
 * asks for.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom,
    NoAnimation
}
