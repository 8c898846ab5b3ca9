/*
 * Stand-in for XPopup's CheckView (com.github.li-xiaojun:XPopup, not served here): the check mark of an attached
 * list's row. No row is marked checked in the app, so it draws nothing.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {
    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
