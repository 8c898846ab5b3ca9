/*
 * Binds the view_insufficient_balance_lock layout, a ConstraintLayout root with buttons, images,
 * text views and a Space, to typed final fields. inflate creates the tree and passes the root to
 * bind, which looks up each child by id in field order. One field, insufficientBalanceLockView, is
 * the root itself, so bind takes it by cast midway through the lookups instead of searching for
 * it. The first absent child ends the lookups with a NullPointerException naming its id.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;
import com.noober.background.view.BLTextView;

public final class ViewInsufficientBalanceLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnGetOff;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewCenter;

  /**
   * The same object as rootView. bind assigns it from the root by cast, not by child lookup, so
   * this field and getRoot() always return one instance.
   */
  @NonNull
  public final ConstraintLayout insufficientBalanceLockView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final Space spaceTag;

  @NonNull
  public final TextView textViewCenterCountDown;

  @NonNull
  public final TextView textViewCenterMessage;

  @NonNull
  public final TextView tvLockTitle;

  /**
   * Private; only bind creates instances, after all nine child lookups have succeeded.
   */
  private ViewInsufficientBalanceLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnGetOff, @NonNull BLTextView btnPay,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewCenter,
      @NonNull ConstraintLayout insufficientBalanceLockView, @NonNull ImageView ivLock,
      @NonNull Space spaceTag, @NonNull TextView textViewCenterCountDown,
      @NonNull TextView textViewCenterMessage, @NonNull TextView tvLockTitle) {
    this.rootView = rootView;
    this.btnGetOff = btnGetOff;
    this.btnPay = btnPay;
    this.imageViewBackground = imageViewBackground;
    this.imageViewCenter = imageViewCenter;
    this.insufficientBalanceLockView = insufficientBalanceLockView;
    this.ivLock = ivLock;
    this.spaceTag = spaceTag;
    this.textViewCenterCountDown = textViewCenterCountDown;
    this.textViewCenterMessage = textViewCenterMessage;
    this.tvLockTitle = tvLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsufficientBalanceLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsufficientBalanceLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_insufficient_balance_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsufficientBalanceLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_get_off;
      // The generic lookup casts to BLTextView here. A view of another class under btn_get_off
      // throws ClassCastException instead of breaking out.
      BLTextView btnGetOff = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOff == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      BLTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.image_view_background;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.image_view_center;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      // No lookup here, because the root fills this role. A root that is not a ConstraintLayout
      // throws ClassCastException at this point: after the four image and button lookups, before
      // iv_lock is searched.
      ConstraintLayout insufficientBalanceLockView = (ConstraintLayout) rootView;

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.space_tag;
      // This Space is the androidx.legacy class, and the layout must use it for the cast to pass.
      Space spaceTag = ViewBindings.findChildViewById(rootView, id);
      if (spaceTag == null) {
        break missingId;
      }

      id = R.id.text_view_center_count_down;
      TextView textViewCenterCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterCountDown == null) {
        break missingId;
      }

      id = R.id.text_view_center_message;
      TextView textViewCenterMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterMessage == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      // Casts the same root a second time, so rootView and insufficientBalanceLockView share one
      // object.
      return new ViewInsufficientBalanceLockBinding((ConstraintLayout) rootView, btnGetOff, btnPay,
          imageViewBackground, imageViewCenter, insufficientBalanceLockView, ivLock, spaceTag,
          textViewCenterCountDown, textViewCenterMessage, tvLockTitle);
    }
    // id is the first id not found. For example, when btn_pay is missing, the message ends with
    // the package:type/name string getResourceName gives for R.id.btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
