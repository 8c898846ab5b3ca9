/*
 * Binds the cloud-game "get off" dialog layout to typed view fields. inflate() builds
 * R.layout.dialog_cloud_game_get_off unattached, optionally adds it to a parent, and calls bind().
 * bind() looks up five required child views by ID in order. The first one missing ends the lookup
 * with a NullPointerException naming that ID.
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

public final class DialogCloudGameGetOffBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final CardView btnDisconnectCloudGame;

    @NonNull
    public final CardView btnReconnectCloudGame;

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
     * Private, so only bind() creates instances, and only after every lookup has returned
     * non-null.
     */
    private DialogCloudGameGetOffBinding(@NonNull BLConstraintLayout rootView,
            @NonNull CardView btnDisconnectCloudGame, @NonNull CardView btnReconnectCloudGame,
            @NonNull ImageView ivDialogImg, @NonNull TextView ivDialogMessage,
            @NonNull Space space) {
        this.rootView = rootView;
        this.btnDisconnectCloudGame = btnDisconnectCloudGame;
        this.btnReconnectCloudGame = btnReconnectCloudGame;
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
    public static DialogCloudGameGetOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloudGameGetOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, which bind() needs,
        // not the parent.
        View root = inflater.inflate(R.layout.dialog_cloud_game_get_off, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloudGameGetOffBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, leaving id set to the missing view's ID.
        missingId: {
            id = R.id.btn_disconnect_cloud_game;
            CardView btnDisconnectCloudGame = ViewBindings.findChildViewById(rootView, id);
            if (btnDisconnectCloudGame == null) {
                break missingId;
            }

            id = R.id.btn_reconnect_cloud_game;
            CardView btnReconnectCloudGame = ViewBindings.findChildViewById(rootView, id);
            if (btnReconnectCloudGame == null) {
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

            // For example, if only space is absent, four lookups succeed and the exception names
            // R.id.space.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The root must be a BLConstraintLayout, or this cast throws ClassCastException after
            // all lookups pass.
            return new DialogCloudGameGetOffBinding((BLConstraintLayout) rootView,
                    btnDisconnectCloudGame, btnReconnectCloudGame, ivDialogImg, ivDialogMessage,
                    space);
        }
        // Converts the numeric ID to its package:type/name resource name, so the message says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
