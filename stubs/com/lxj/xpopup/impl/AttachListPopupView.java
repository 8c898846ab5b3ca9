/*
 * Stand-in for XPopup's AttachListPopupView (com.github.li-xiaojun:XPopup, not served here): a list of texts shown
 * under (or above) the anchor view; each row is inflated from the item layout, its first TextView gets the text and
 * its first ImageView the icon (hidden without one). A tap reports the row and closes the list.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.CheckView;

public class AttachListPopupView extends BasePopupView {
    private final int bindItemLayoutId;
    private String[] data = new String[0];
    private int[] iconIds = new int[0];
    private OnSelectListener selectListener;

    /** bindLayoutId 0 asks for the default list; the stand-in builds only that one. */
    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds == null ? new int[0] : iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            params.gravity = Gravity.CENTER;
            return params;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        params.width = anchor.getWidth();
        params.leftMargin = location[0];
        // Unless PopupPosition.Top is set, the list always goes below the anchor here, even near
        // the bottom of the screen, whereas XPopup, when no position is set, puts it above the
        // anchor when there is more room there.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.bottomMargin = anchor.getRootView().getHeight() - location[1];
        } else {
            params.topMargin = location[1] + anchor.getHeight();
        }
        return params;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.length; i++) {
            View row = bindItemLayoutId != 0 ? inflater.inflate(bindItemLayoutId, list, false) : new TextView(getContext());
            TextView text = first(row, TextView.class);
            if (text != null) text.setText(data[i]);
            ImageView icon = first(row, ImageView.class);
            if (icon != null) {
                if (i < iconIds.length) icon.setImageResource(iconIds[i]);
                else icon.setVisibility(GONE);
            }
            CheckView check = first(row, CheckView.class);
            if (check != null) check.setVisibility(GONE);
            final int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(row);
        }
        getPopupContentView().addView(list, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
