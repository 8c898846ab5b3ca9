/*
 * Gives typed access to the dialog_qq_group layout: an add button, a close icon, a QR-code image
 * and a group-number text, under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and route the result through bind. bind resolves the four views in a fixed order and
 * either builds the binding or throws, naming the first missing ID. Instances are immutable and
 * can only be obtained through bind.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLTextView;

public final class DialogQqGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A BLTextView rather than a plain TextView, so btn_add_qq_group must be declared with that
     * class in the layout.
     */
    @NonNull
    public final BLTextView btnAddQqGroup;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvQqGroupNumber;

    private DialogQqGroupBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull BLTextView btnAddQqGroup, @NonNull ImageView ivCloseDialog,
                                 @NonNull ImageView ivQrCode, @NonNull TextView tvQqGroupNumber) {
        this.rootView = rootView;
        this.btnAddQqGroup = btnAddQqGroup;
        this.ivCloseDialog = ivCloseDialog;
        this.ivQrCode = ivQrCode;
        this.tvQqGroupNumber = tvQqGroupNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returned with the concrete ConstraintLayout type, so callers need no cast to use it as
        // the dialog's content.
        return this.rootView;
    }

    @NonNull
    public static DialogQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQqGroupBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is done by the check below. A null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_qq_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQqGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // For example, if iv_qr_code is missing, btn_add_qq_group and iv_close_dialog are found,
        // id is set to R.id.iv_qr_code, and the break leaves tv_qq_group_number unsearched.
        missingId: {
            id = R.id.btn_add_qq_group;
            BLTextView btnAddQqGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnAddQqGroup == null) {
                break missingId;
            }

            id = R.id.iv_close_dialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.tv_qq_group_number;
            TextView tvQqGroupNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvQqGroupNumber == null) {
                break missingId;
            }

            // The root must be an androidx ConstraintLayout; another root type throws
            // ClassCastException here.
            return new DialogQqGroupBinding((ConstraintLayout) rootView, btnAddQqGroup, ivCloseDialog,
                    ivQrCode, tvQqGroupNumber);
        }
        // getResourceName renders the stored ID as package:type/entry so the message names the
        // view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
