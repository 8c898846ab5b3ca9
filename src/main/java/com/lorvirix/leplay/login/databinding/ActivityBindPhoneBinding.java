/*
 * Provides typed access to the bind-phone screen's views. inflate builds the layout and passes its
 * root to bind, which resolves seven child views by id and stores them with the root in final
 * fields. Lookups run in a fixed order inside nested checks; the first one that returns null stops
 * the chain and is reported by name in a NullPointerException. getRoot returns the
 * ConstraintLayout for use as the content view.
 */
package com.lorvirix.leplay.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.login.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ActivityBindPhoneBinding implements ViewBinding {
    public final BLTextView btnBind;
    public final BLEditText etPhone;
    public final ImageView ivBack;
    private final ConstraintLayout rootView;
    public final Space spaceTitle;
    public final FrameLayout toolBarLayout;
    public final BLView topBg;
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes only non-null views; every field is
     * therefore set.
     */
    private ActivityBindPhoneBinding(ConstraintLayout rootView, BLTextView btnBind, BLEditText etPhone, ImageView ivBack, Space spaceTitle, FrameLayout toolBarLayout, BLView topBg, TextView tvTitle) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.spaceTitle = spaceTitle;
        this.toolBarLayout = toolBarLayout;
        this.topBg = topBg;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view itself when asked; attachToParent true with a null parent throws at addView. bind then
     * checks the result either way.
     */
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each else branch records the id of the view that was missing. For example, if btn_bind and
     * et_phone are found but iv_back is absent, id becomes R.id.iv_back and the message names that
     * entry, not btn_bind.
     */
    public static ActivityBindPhoneBinding bind(View rootView) {
        int id = R.id.btn_bind;
        // findChildViewById searches below the root and returns null rather than throwing when
        // nothing carries the id.
        BLTextView btnBind = (BLTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnBind != null) {
            int etPhoneId = R.id.et_phone;
            BLEditText etPhone = (BLEditText) ViewBindings.findChildViewById(rootView, etPhoneId);
            if (etPhone != null) {
                int ivBackId = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, ivBackId);
                if (ivBack != null) {
                    int spaceTitleId = R.id.space_title;
                    Space spaceTitle = (Space) ViewBindings.findChildViewById(rootView, spaceTitleId);
                    if (spaceTitle != null) {
                        int toolBarLayoutId = R.id.tool_bar_layout;
                        FrameLayout toolBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, toolBarLayoutId);
                        if (toolBarLayout != null) {
                            int topBgId = R.id.top_bg;
                            BLView topBg = (BLView) ViewBindings.findChildViewById(rootView, topBgId);
                            if (topBg != null) {
                                int tvTitleId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, tvTitleId);
                                if (tvTitle != null) {
                                    // The cast assumes the layout's root element is a
                                    // ConstraintLayout; any other root type fails here with
                                    // ClassCastException.
                                    return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnBind, etPhone, ivBack, spaceTitle, toolBarLayout, topBg, tvTitle);
                                }
                                id = tvTitleId;
                            } else {
                                id = topBgId;
                            }
                        } else {
                            id = toolBarLayoutId;
                        }
                    } else {
                        id = spaceTitleId;
                    }
                } else {
                    id = ivBackId;
                }
            } else {
                id = etPhoneId;
            }
        }
        // Reached only when a lookup failed; if btnBind itself is missing, id still holds its
        // initial R.id.btn_bind. getResourceName turns the int id into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
