/*
 * Gives typed access to the views of the dialog_not_found_account layout, whose root is a
 * BLConstraintLayout. inflate builds the view tree and passes its root to bind. bind resolves the
 * six required children one after another and stops at the first missing one with a
 * NullPointerException naming its id. A returned instance therefore always carries non-null
 * references for every field.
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

public final class DialogNotFoundAccountBinding implements ViewBinding {
  /**
   * bind casts the root to BLConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CardView btnBack;

  @NonNull
  public final CardView btnSwitch;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogImg;

  /**
   * Declared as a TextView and looked up by the iv_dialog_message id. The view behind that id must
   * be a TextView, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivDialogMessage;

  /**
   * A Space draws nothing but is still required; if the layout drops the space id, binding fails
   * like for any other view.
   */
  @NonNull
  public final Space space;

  private DialogNotFoundAccountBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CardView btnBack, @NonNull CardView btnSwitch, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogImg, @NonNull TextView ivDialogMessage, @NonNull Space space) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static DialogNotFoundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotFoundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts. Attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_not_found_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotFoundAccountBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. If btn_switch is missing, id is R.id.btn_switch at
    // the break and the close, image, message and space lookups never run.
    int id;
    missingId: {
      id = R.id.btn_back;
      CardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      CardView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new DialogNotFoundAccountBinding((BLConstraintLayout) rootView, btnBack, btnSwitch,
          ivDialogClose, ivDialogImg, ivDialogMessage, space);
    }
    // Converts the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
