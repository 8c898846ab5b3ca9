/*
 * Gives typed access to the authentication dialog layout: a background ImageView, a content
 * TextView, two CardViews and a Space, under a BLConstraintLayout root. inflate creates the tree
 * from R.layout.dialog_authentication and hands it to bind. bind may also be used on an existing
 * tree; it stops at the first missing child and names it, so every field of a returned instance
 * refers to a view in that tree.
 */
package com.lorvirix.leplay.main.databinding;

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

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLConstraintLayout;

public final class DialogAuthenticationBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView dialogAuthenticationBgIv;

  @NonNull
  public final TextView dialogAuthenticationContentTv;

  @NonNull
  public final CardView dialogAuthenticationLeftCd;

  @NonNull
  public final CardView dialogAuthenticationRightCd;

  /**
   * A plain Space, looked up and required like the other children even though it draws nothing.
   */
  @NonNull
  public final Space space;

  private DialogAuthenticationBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView dialogAuthenticationBgIv,
      @NonNull TextView dialogAuthenticationContentTv,
      @NonNull CardView dialogAuthenticationLeftCd,
      @NonNull CardView dialogAuthenticationRightCd, @NonNull Space space) {
    this.rootView = rootView;
    this.dialogAuthenticationBgIv = dialogAuthenticationBgIv;
    this.dialogAuthenticationContentTv = dialogAuthenticationContentTv;
    this.dialogAuthenticationLeftCd = dialogAuthenticationLeftCd;
    this.dialogAuthenticationRightCd = dialogAuthenticationRightCd;
    this.space = space;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and lacks layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.dialog_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break carries out the id of the view that failed; the
    // five lookups stop at the first miss.
    missingId: {
      id = R.id.dialog_authentication_bg_iv;
      ImageView dialogAuthenticationBgIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationBgIv == null) {
        break missingId;
      }

      id = R.id.dialog_authentication_content_tv;
      TextView dialogAuthenticationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_authentication_left_cd;
      CardView dialogAuthenticationLeftCd = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationLeftCd == null) {
        break missingId;
      }

      id = R.id.dialog_authentication_right_cd;
      CardView dialogAuthenticationRightCd = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationRightCd == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // If the layout's root is not a BLConstraintLayout, this cast throws ClassCastException.
      return new DialogAuthenticationBinding((BLConstraintLayout) rootView,
          dialogAuthenticationBgIv, dialogAuthenticationContentTv, dialogAuthenticationLeftCd,
          dialogAuthenticationRightCd, space);
    }
    // Turns the integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
