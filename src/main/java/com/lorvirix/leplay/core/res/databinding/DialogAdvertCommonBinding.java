/*
 * Binds the views of the dialog_advert_common layout to typed fields so callers avoid repeated id
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up seven required
 * child views in a fixed order and builds the binding only when all of them are found. Otherwise
 * it throws with the resource name of the first one that is missing.
 */
package com.lorvirix.leplay.core.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.core.res.R;

public final class DialogAdvertCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogAdvertCommonClickCancel;

  @NonNull
  public final TextView dialogAdvertCommonClickConfirm;

  @NonNull
  public final LinearLayout dialogAdvertCommonClickLayout;

  @NonNull
  public final TextView dialogAdvertCommonClickTv;

  @NonNull
  public final ImageView dialogAdvertCommonIv;

  @NonNull
  public final ImageView imageClose;

  /**
   * Only bind calls this, after it has checked that every view argument is non-null.
   */
  private DialogAdvertCommonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView dialogAdvertCommonClickCancel,
      @NonNull TextView dialogAdvertCommonClickConfirm,
      @NonNull LinearLayout dialogAdvertCommonClickLayout, @NonNull TextView dialogAdvertCommonClickTv,
      @NonNull ImageView dialogAdvertCommonIv, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.content = content;
    this.dialogAdvertCommonClickCancel = dialogAdvertCommonClickCancel;
    this.dialogAdvertCommonClickConfirm = dialogAdvertCommonClickConfirm;
    this.dialogAdvertCommonClickLayout = dialogAdvertCommonClickLayout;
    this.dialogAdvertCommonClickTv = dialogAdvertCommonClickTv;
    this.dialogAdvertCommonIv = dialogAdvertCommonIv;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_advert_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      // If content is absent, id still holds R.id.content when the block is left, so the error
      // names content even if later views are missing too.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_advert_common_click_cancel;
      TextView dialogAdvertCommonClickCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickCancel == null) {
        break missingId;
      }

      id = R.id.dialog_advert_common_click_confirm;
      TextView dialogAdvertCommonClickConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_advert_common_click_layout;
      LinearLayout dialogAdvertCommonClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickLayout == null) {
        break missingId;
      }

      id = R.id.dialog_advert_common_click_tv;
      TextView dialogAdvertCommonClickTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickTv == null) {
        break missingId;
      }

      id = R.id.dialog_advert_common_iv;
      ImageView dialogAdvertCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonIv == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogAdvertCommonBinding((FrameLayout) rootView, content,
          dialogAdvertCommonClickCancel, dialogAdvertCommonClickConfirm,
          dialogAdvertCommonClickLayout, dialogAdvertCommonClickTv, dialogAdvertCommonIv,
          imageClose);
    }
    // Reached only through a break; getResourceName turns the stored int id into a full resource
    // name, so a missing image_close is reported by a name ending in id/image_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
