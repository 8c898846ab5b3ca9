/*
 * Holds typed references to the title, tip text and three action views of the horizontal
 * reconnect-tips dialog layout. inflate builds the layout and passes its root to bind. bind
 * resolves the five children in a fixed order and either returns a populated instance or throws,
 * naming the first id it could not find. Nothing else is stored, so each inflate call yields an
 * independent set of views.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogReconnectTipsHorizontalBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnReconnect;

  @NonNull
  public final BLTextView btnRestartGame;

  @NonNull
  public final BLTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogReconnectTipsHorizontalBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnReconnect,
      @NonNull BLTextView btnRestartGame, @NonNull BLTextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReconnect = btnReconnect;
    this.btnRestartGame = btnRestartGame;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconnectTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconnectTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below when requested, so the view keeps
    // parent-derived layout params without the inflater attaching it.
    View root = inflater.inflate(R.layout.dialog_reconnect_tips_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconnectTipsHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. Because id is set before each
    // search, the exception names exactly the failing view; e.g. if only btn_cancel is found, the
    // message names btn_reconnect.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.btn_restart_game;
      BLTextView btnRestartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartGame == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's own id is never looked up; it is taken as given, but it must be a
      // BLConstraintLayout for this cast to succeed.
      return new DialogReconnectTipsHorizontalBinding((BLConstraintLayout) rootView, btnCancel,
          btnReconnect, btnRestartGame, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
