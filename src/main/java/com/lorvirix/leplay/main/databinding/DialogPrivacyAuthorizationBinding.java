/*
 * Gives typed access to the dialog_privacy_authorization layout: a title, a message, a button row
 * and its cancel and confirm BLTextView buttons, under a BLConstraintLayout root. The inflate
 * overloads create the hierarchy and hand it to bind. bind looks up five views in a fixed order
 * and throws on the first one it cannot find. The object only holds final references and has no
 * behaviour of its own beyond exposing them.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogPrivacyAuthorizationBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Declared as BLTextView, so btn_cancel and btn_sure in the layout must be that class or a
   * subclass; a plain TextView there fails the assignment in bind.
   */
  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyAuthorizationBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnSure, @NonNull LinearLayout layoutButton,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.layoutButton = layoutButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below only on request, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_privacy_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAuthorizationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in declaration order, so a layout lacking both tv_message and tv_title fails
    // naming tv_message, because the block is left before tv_title is searched.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      BLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a BLConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new DialogPrivacyAuthorizationBinding((BLConstraintLayout) rootView, btnCancel,
          btnSure, layoutButton, tvMessage, tvTitle);
    }
    // Only reached after a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
