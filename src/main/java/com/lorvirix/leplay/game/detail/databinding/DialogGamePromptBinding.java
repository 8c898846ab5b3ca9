/*
 * Gives typed access to the dialog_game_prompt layout's views under a BLLinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds each required child
 * by id in a fixed order and builds the instance only when all are found.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.game.detail.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogGamePromptBinding implements ViewBinding {
  /**
   * bind casts the root to BLLinearLayout, so a layout whose root is another view type fails there
   * with ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvBounce;

  @NonNull
  public final TextView tvTitle;

  private DialogGamePromptBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnSure, @NonNull CheckBox checkBox, @NonNull TextView tvBounce,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.checkBox = checkBox;
    this.tvBounce = tvBounce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a dialog
    // or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, which bind needs, rather
    // than parent. Attaching afterwards needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_game_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePromptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the first missing view.
    // With btn_sure absent, the check_box and later lookups never run and the message ends in
    // id/btn_sure.
    int id;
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

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_bounce;
      TextView tvBounce = ViewBindings.findChildViewById(rootView, id);
      if (tvBounce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGamePromptBinding((BLLinearLayout) rootView, btnCancel, btnSure, checkBox,
          tvBounce, tvTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
