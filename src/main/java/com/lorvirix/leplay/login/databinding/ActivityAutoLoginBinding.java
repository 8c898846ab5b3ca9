/*
 * Ties the auto-login screen's layout to typed view references. inflate loads the layout and hands
 * its root to bind. bind looks up the logo card and the top background by id and keeps them with
 * the RelativeLayout root in final fields. Callers use inflate for a new view tree or bind for one
 * already inflated, then use getRoot as the content view.
 */
package com.lorvirix.leplay.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.login.R;
import com.noober.background.view.BLView;

public final class ActivityAutoLoginBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CardView logo;
    public final BLView topBg;

    private ActivityAutoLoginBinding(RelativeLayout rootView, CardView logo, BLView topBg) {
        this.rootView = rootView;
        this.logo = logo;
        this.topBg = topBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAutoLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets matching layout parameters; the
     * view is added by hand afterwards, so attachToParent true with a null parent throws at
     * addView.
     */
    public static ActivityAutoLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_auto_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id holds the id of the first view not found, so the exception names that view; a root that
     * is not a RelativeLayout fails at the cast instead.
     */
    public static ActivityAutoLoginBinding bind(View rootView) {
        int id = R.id.logo;
        CardView logo = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (logo != null) {
            int topBgId = R.id.top_bg;
            BLView topBg = (BLView) ViewBindings.findChildViewById(rootView, topBgId);
            if (topBg != null) {
                return new ActivityAutoLoginBinding((RelativeLayout) rootView, logo, topBg);
            }
            id = topBgId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
