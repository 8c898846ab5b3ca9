/*
 * Stand-in for XPopup's PopupPosition (com.github.li-xiaojun:XPopup, not served here): where an attached popup
 * sits against its anchor view.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
