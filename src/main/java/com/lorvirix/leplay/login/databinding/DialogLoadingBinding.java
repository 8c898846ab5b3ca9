/*
 * Binds the loading dialog's layout, a LinearLayout root holding one text view, to a typed holder.
 * inflate builds the layout and bind looks up tv_progress. If that view is absent, bind fails with
 * a NullPointerException naming its id.
 */
package com.lorvirix.leplay.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.login.R;

public final class DialogLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvProgress;

    private DialogLoadingBinding(LinearLayout rootView, TextView tvProgress) {
        this.rootView = rootView;
        this.tvProgress = tvProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView; otherwise the parent only supplies
     * layout parameters.
     */
    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView) {
        int id = R.id.tv_progress;
        TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProgress != null) {
            // The cast requires the layout root to be a LinearLayout.
            return new DialogLoadingBinding((LinearLayout) rootView, tvProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
