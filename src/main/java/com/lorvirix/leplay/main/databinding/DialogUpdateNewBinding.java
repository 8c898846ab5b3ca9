/*
 * Wraps the dialog_update_new layout so callers reach its twelve child views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required id under the root, casts the root to ConstraintLayout and calls the
 * private constructor. Nothing is cached between calls, so each bind call does fresh lookups and
 * returns a new instance.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Holds the views of R.layout.dialog_update_new. Every field is set once in the constructor and is
 * never null, because bind refuses to build an instance while any view is missing.
 */
public final class DialogUpdateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnArea;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final TextView skipThisVersion;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateInfoProgress;

  @NonNull
  public final TextView updateNow;

  /**
   * Private, so an instance can only come from bind or from the inflate overloads that end in
   * bind. Arguments arrive in the same order the fields are declared.
   */
  private DialogUpdateNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnArea,
      @NonNull ImageView imageClose, @NonNull ImageView ivTopImg, @NonNull CardView layoutContent,
      @NonNull TextView skipThisVersion, @NonNull Space space, @NonNull Space space1,
      @NonNull TextView tvAppVersion, @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo,
      @NonNull TextView tvUpdateInfoProgress, @NonNull TextView updateNow) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.imageClose = imageClose;
    this.ivTopImg = ivTopImg;
    this.layoutContent = layoutContent;
    this.skipThisVersion = skipThisVersion;
    this.space = space;
    this.space1 = space1;
    this.tvAppVersion = tvAppVersion;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateInfoProgress = tvUpdateInfoProgress;
    this.updateNow = updateNow;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind. For the inflate overloads, this is
   * the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // params from. Use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets the inflater build layout params
    // from it, so bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_update_new, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent. With parent null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in a return, so the code after it is reached only through a break.
    // Lookups run in a fixed order: if both btn_area and update_now are absent, only btn_area is
    // reported.
    missingId: {
      id = R.id.btn_area;
      // The lookup result is assigned to the declared type. A view under btn_area that is not a
      // LinearLayout throws ClassCastException here instead of breaking out.
      LinearLayout btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      CardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.skip_this_version;
      TextView skipThisVersion = ViewBindings.findChildViewById(rootView, id);
      if (skipThisVersion == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_update_info_progress;
      TextView tvUpdateInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoProgress == null) {
        break missingId;
      }

      id = R.id.update_now;
      TextView updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups have succeeded. It throws ClassCastException
      // if the view passed in is not a ConstraintLayout.
      return new DialogUpdateNewBinding((ConstraintLayout) rootView, btnArea, imageClose, ivTopImg,
          layoutContent, skipThisVersion, space, space1, tvAppVersion, tvTitle, tvUpdateInfo,
          tvUpdateInfoProgress, updateNow);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
