/*
 * Gives typed access to the views of the dialog_authentication_result layout: a card, an image, a
 * text view and a space, all under a BLConstraintLayout root. Both inflate overloads build the
 * hierarchy and pass it to bind. bind resolves the four views in a fixed order and either returns
 * a binding or throws, naming the first absent view. An instance holds only final references and
 * never changes after construction.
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

public final class DialogAuthenticationResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete
   * BLConstraintLayout type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CardView dialogAuthenticationResultCd;

  @NonNull
  public final ImageView dialogAuthenticationResultIv;

  @NonNull
  public final TextView dialogAuthenticationResultTv;

  /**
   * This is android.widget.Space, so the element with ID space must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  private DialogAuthenticationResultBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CardView dialogAuthenticationResultCd, @NonNull ImageView dialogAuthenticationResultIv,
      @NonNull TextView dialogAuthenticationResultTv, @NonNull Space space) {
    this.rootView = rootView;
    this.dialogAuthenticationResultCd = dialogAuthenticationResultCd;
    this.dialogAuthenticationResultIv = dialogAuthenticationResultIv;
    this.dialogAuthenticationResultTv = dialogAuthenticationResultTv;
    this.space = space;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // always done separately below. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticationResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID before searching. If the image view is absent, the card is found,
    // id becomes R.id.dialog_authentication_result_iv, and that name reaches the exception even
    // when the text view is absent too.
    missingId: {
      id = R.id.dialog_authentication_result_cd;
      CardView dialogAuthenticationResultCd = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationResultCd == null) {
        break missingId;
      }

      id = R.id.dialog_authentication_result_iv;
      ImageView dialogAuthenticationResultIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationResultIv == null) {
        break missingId;
      }

      id = R.id.dialog_authentication_result_tv;
      TextView dialogAuthenticationResultTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthenticationResultTv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires the given root to be a BLConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new DialogAuthenticationResultBinding((BLConstraintLayout) rootView,
          dialogAuthenticationResultCd, dialogAuthenticationResultIv, dialogAuthenticationResultTv,
          space);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
