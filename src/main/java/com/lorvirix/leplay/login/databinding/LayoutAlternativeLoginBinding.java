/*
 * Binds the alternative-login layout. inflate builds the view tree from
 * R.layout.layout_alternative_login, and bind looks up two LinearLayouts and three TextViews by ID
 * and keeps them in final fields beside the RelativeLayout root. Callers then use these fields
 * instead of calling findViewById. A binding is returned only when all five views exist; otherwise
 * bind throws.
 */
package com.lorvirix.leplay.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.login.R;

public final class LayoutAlternativeLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final LinearLayout llOtherWay;
    @NonNull
    public final TextView tvOtherPhone;
    @NonNull
    public final TextView tvQqLogin;
    @NonNull
    public final TextView tvWxLogin;

    private LayoutAlternativeLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLogin,
            @NonNull LinearLayout llOtherWay, @NonNull TextView tvOtherPhone, @NonNull TextView tvQqLogin,
            @NonNull TextView tvWxLogin) {
        this.rootView = rootView;
        this.llLogin = llLogin;
        this.llOtherWay = llOtherWay;
        this.tvOtherPhone = tvOtherPhone;
        this.tvQqLogin = tvQqLogin;
        this.tvWxLogin = tvWxLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlternativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlternativeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its layout params are applied to the root, with attaching
        // turned off here. The view is added afterwards, and only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_alternative_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LayoutAlternativeLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block while id still holds the ID that was
        // not found. Reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.ll_login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.ll_other_way;
            LinearLayout llOtherWay = ViewBindings.findChildViewById(rootView, id);
            if (llOtherWay == null) {
                break missingId;
            }

            id = R.id.tv_other_phone;
            TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherPhone == null) {
                break missingId;
            }

            id = R.id.tv_qq_login;
            TextView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvQqLogin == null) {
                break missingId;
            }

            id = R.id.tv_wx_login;
            TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWxLogin == null) {
                break missingId;
            }

            // The cast assumes the bound view's root is a RelativeLayout; any other root type
            // throws ClassCastException.
            return new LayoutAlternativeLoginBinding((RelativeLayout) rootView, llLogin, llOtherWay,
                    tvOtherPhone, tvQqLogin, tvWxLogin);
        }
        // Turns the leftover ID into its resource name. For example, if only the ll_other_way
        // lookup returned null, the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
