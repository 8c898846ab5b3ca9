/*
 * Stand-in for XPopup's OnSelectListener (com.github.li-xiaojun:XPopup, not served here): a row picked in an
 * attached list.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
