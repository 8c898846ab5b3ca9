/*
 * Gives typed access to the dialog_remote_reconnect layout: two BLTextView buttons, an image and a
 * text view under a BLLinearLayout root. The inflate overloads produce the view tree and pass its
 * root to bind. bind checks the four children in order and returns an instance only when all
 * exist; otherwise it throws naming the first absent id.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.game.detail.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogRemoteReconnectBinding implements ViewBinding {
  /**
   * bind casts the root to BLLinearLayout, so changing the layout's root type breaks binding with
   * ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btnCancelConnect;

  @NonNull
  public final BLTextView btnReconnect;

  @NonNull
  public final ImageView ivDialogImg;

  @NonNull
  public final TextView ivDialogMessage;

  private DialogRemoteReconnectBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btnCancelConnect, @NonNull BLTextView btnReconnect,
      @NonNull ImageView ivDialogImg, @NonNull TextView ivDialogMessage) {
    this.rootView = rootView;
    this.btnCancelConnect = btnCancelConnect;
    this.btnReconnect = btnReconnect;
    this.ivDialogImg = ivDialogImg;
    this.ivDialogMessage = ivDialogMessage;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so inflate returns the layout root rather than parent, then attaches by
    // hand. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_remote_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteReconnectBinding bind(@NonNull View rootView) {
    // Last id tried; with btn_reconnect absent, the break leaves id at R.id.btn_reconnect and the
    // image and message lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_cancel_connect;
      BLTextView btnCancelConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConnect == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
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

      // Only reached after all four lookups succeed, so every field is non-null.
      return new DialogRemoteReconnectBinding((BLLinearLayout) rootView, btnCancelConnect,
          btnReconnect, ivDialogImg, ivDialogMessage);
    }
    // Names the missing view by resource name rather than raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
