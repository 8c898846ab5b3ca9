/*
 * Binds the code-entry screen's layout to typed fields. inflate loads the layout and delegates to
 * bind, which resolves eight child views and keeps them with the ConstraintLayout root. Among
 * these views are a VerificationCodeView and three text views. Every lookup must succeed; the
 * first missing one aborts with a NullPointerException naming its resource. The holder keeps no
 * other state, so callers read its public fields after binding and set getRoot as the screen's
 * content.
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

import com.lorvirix.leplay.core.base.ui.view.VerificationCodeView;
import com.lorvirix.leplay.login.R;
import com.noober.background.view.BLView;

public final class ActivityInputCodeBinding implements ViewBinding {
    public final ImageView ivBack;
    private final ConstraintLayout rootView;
    public final Space spaceTitle;
    public final FrameLayout toolBarLayout;
    public final BLView topBg;
    public final TextView tvCodeTime;
    public final TextView tvMessage;
    public final TextView tvTitle;
    public final VerificationCodeView verificationCodeInput;

    /**
     * Only bind calls this, after all eight lookups returned non-null views.
     */
    private ActivityInputCodeBinding(ConstraintLayout rootView, ImageView ivBack, Space spaceTitle, FrameLayout toolBarLayout, BLView topBg, TextView tvCodeTime, TextView tvMessage, TextView tvTitle, VerificationCodeView verificationCodeInput) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.spaceTitle = spaceTitle;
        this.toolBarLayout = toolBarLayout;
        this.topBg = topBg;
        this.tvCodeTime = tvCodeTime;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.verificationCodeInput = verificationCodeInput;
    }

    /**
     * Returns the root view that bind received, narrowed to ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for a view with no parent: the layout is created detached, and its root gets no
     * layout parameters from a parent.
     */
    public static ActivityInputCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater so the root's layout parameters are built for it. The
     * view is added with addView only when attachToParent is true; true with a null parent throws.
     */
    public static ActivityInputCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_input_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in a fixed order: iv_back, space_title, tool_bar_layout, top_bg, tv_code_time,
     * tv_message, tv_title, verification_code_input. Each else branch stores the id it failed to
     * find, so if tv_message is absent the chain ends with id equal to R.id.tv_message, and later
     * views are never looked up.
     */
    public static ActivityInputCodeBinding bind(View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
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
                        int tvCodeTimeId = R.id.tv_code_time;
                        TextView tvCodeTime = (TextView) ViewBindings.findChildViewById(rootView, tvCodeTimeId);
                        if (tvCodeTime != null) {
                            int tvMessageId = R.id.tv_message;
                            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, tvMessageId);
                            if (tvMessage != null) {
                                int tvTitleId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, tvTitleId);
                                if (tvTitle != null) {
                                    int verificationCodeInputId = R.id.verification_code_input;
                                    // The cast assumes the view with this id is a
                                    // VerificationCodeView; any other type fails with
                                    // ClassCastException rather than the missing-view message.
                                    VerificationCodeView verificationCodeInput = (VerificationCodeView) ViewBindings.findChildViewById(rootView, verificationCodeInputId);
                                    if (verificationCodeInput != null) {
                                        return new ActivityInputCodeBinding((ConstraintLayout) rootView, ivBack, spaceTitle, toolBarLayout, topBg, tvCodeTime, tvMessage, tvTitle, verificationCodeInput);
                                    }
                                    id = verificationCodeInputId;
                                } else {
                                    id = tvTitleId;
                                }
                            } else {
                                id = tvMessageId;
                            }
                        } else {
                            id = tvCodeTimeId;
                        }
                    } else {
                        id = topBgId;
                    }
                } else {
                    id = toolBarLayoutId;
                }
            } else {
                id = spaceTitleId;
            }
        }
        // Reached only on a failed lookup; getResourceName converts the stored id to its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
