/*
 * Binds the cloud-game reconnect dialog layout to typed view fields. inflate() builds
 * R.layout.dialog_cloud_game_reconnect unattached, optionally adds it to a parent, and calls
 * bind(). bind() checks six required child views in a fixed order and builds the binding only if
 * all are present. The first missing one produces a NullPointerException naming its resource.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.game.detail.R;
import com.noober.background.view.BLConstraintLayout;

public final class DialogCloudGameReconnectBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final CardView btnBackReconnect;

    @NonNull
    public final CardView btnSwitch;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ImageView ivDialogImg;

    @NonNull
    public final TextView ivDialogMessage;

    /**
     * This is android.widget.Space, so the layout's view with this ID must be that class for the
     * typed lookup to succeed.
     */
    @NonNull
    public final Space space;

    /**
     * Private, so only bind() creates instances, and only after confirming every view is non-null.
     */
    private DialogCloudGameReconnectBinding(@NonNull BLConstraintLayout rootView,
            @NonNull CardView btnBackReconnect, @NonNull CardView btnSwitch,
            @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogImg,
            @NonNull TextView ivDialogMessage, @NonNull Space space) {
        this.rootView = rootView;
        this.btnBackReconnect = btnBackReconnect;
        this.btnSwitch = btnSwitch;
        this.ivDialogClose = ivDialogClose;
        this.ivDialogImg = ivDialogImg;
        this.ivDialogMessage = ivDialogMessage;
        this.space = space;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloudGameReconnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloudGameReconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root rather than the parent;
        // attachment happens below if requested.
        View root = inflater.inflate(R.layout.dialog_cloud_game_reconnect, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloudGameReconnectBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, leaving id holding the ID that was not
        // found.
        missingId: {
            id = R.id.btn_back_reconnect;
            CardView btnBackReconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnBackReconnect == null) {
                break missingId;
            }

            id = R.id.btn_switch;
            CardView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            // For example, if iv_dialog_close is missing, the two button lookups succeed, the
            // break fires here, and the message names that resource.
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.iv_dialog_img;
            ImageView ivDialogImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogImg == null) {
                break missingId;
            }

            id = R.id.iv_dialog_message;
            TextView ivDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogMessage == null) {
                break missingId;
            }

            // The final lookup: passing it means all six child references are non-null.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Casting the root to BLConstraintLayout throws ClassCastException if the layout's
            // root is another type.
            return new DialogCloudGameReconnectBinding((BLConstraintLayout) rootView,
                    btnBackReconnect, btnSwitch, ivDialogClose, ivDialogImg, ivDialogMessage,
                    space);
        }
        // Turns the numeric ID into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
