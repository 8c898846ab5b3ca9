/*
 * Gives typed access to the thirteen child views of the dialog_queue layout, held under a
 * LinearLayout root. The views include three image buttons, an express container, queue counters
 * and titles, and a fast-play section. The inflate overloads create the hierarchy and pass it to
 * bind. bind checks every view in a fixed order before calling the private constructor, so a
 * binding exists only when all thirteen were found. On the first missing view it throws, naming
 * that view's ID, and no partial binding is ever returned.
 */
package com.lorvirix.leplay.main.databinding;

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

import com.lorvirix.leplay.main.R;

public final class DialogQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so btn_ad_acceleration, btn_exit and btn_float must be ImageView
   * elements or subclasses in the layout, or bind fails on the assignment.
   */
  @NonNull
  public final ImageView btnAdAcceleration;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnFloat;

  /**
   * Typed as FrameLayout, so ViewGroup methods such as addView are available on it without a cast.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivFastQueueLogo;

  @NonNull
  public final ImageView ivQueueCenterNormalQueue1;

  /**
   * Typed as ConstraintLayout. Lookups in bind search below the root rather than only its direct
   * children, so any views nested inside this one are still found by their own IDs.
   */
  @NonNull
  public final ConstraintLayout layoutFastPlay;

  @NonNull
  public final TextView tvFastQueueCount;

  @NonNull
  public final TextView tvFastQueueTitle;

  @NonNull
  public final TextView tvQueueTotalNum;

  @NonNull
  public final TextView tvQueueWaitNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives all fourteen views already resolved and null-checked by bind. Being private, it
   * leaves bind as the only way to get an instance.
   */
  private DialogQueueBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdAcceleration,
      @NonNull ImageView btnExit, @NonNull ImageView btnFloat,
      @NonNull FrameLayout expressContainer, @NonNull ImageView imageView1,
      @NonNull ImageView ivFastQueueLogo, @NonNull ImageView ivQueueCenterNormalQueue1,
      @NonNull ConstraintLayout layoutFastPlay, @NonNull TextView tvFastQueueCount,
      @NonNull TextView tvFastQueueTitle, @NonNull TextView tvQueueTotalNum,
      @NonNull TextView tvQueueWaitNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdAcceleration = btnAdAcceleration;
    this.btnExit = btnExit;
    this.btnFloat = btnFloat;
    this.expressContainer = expressContainer;
    this.imageView1 = imageView1;
    this.ivFastQueueLogo = ivFastQueueLogo;
    this.ivQueueCenterNormalQueue1 = ivQueueCenterNormalQueue1;
    this.layoutFastPlay = layoutFastPlay;
    this.tvFastQueueCount = tvFastQueueCount;
    this.tvFastQueueTitle = tvFastQueueTitle;
    this.tvQueueTotalNum = tvQueueTotalNum;
    this.tvQueueWaitNum = tvQueueWaitNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached by inflation itself; that happens only in the branch below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueueBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There are thirteen lookups. If btn_exit is missing, the block exits at the second one with
    // id equal to R.id.btn_exit, so btn_float and every later view are never searched and the
    // message names btn_exit alone.
    missingId: {
      id = R.id.btn_ad_acceleration;
      ImageView btnAdAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (btnAdAcceleration == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_float;
      ImageView btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_fast_queue_logo;
      ImageView ivFastQueueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFastQueueLogo == null) {
        break missingId;
      }

      id = R.id.iv_queue_center_normal_queue1;
      ImageView ivQueueCenterNormalQueue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueCenterNormalQueue1 == null) {
        break missingId;
      }

      id = R.id.layout_fast_play;
      ConstraintLayout layoutFastPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastPlay == null) {
        break missingId;
      }

      id = R.id.tv_fast_queue_count;
      TextView tvFastQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFastQueueCount == null) {
        break missingId;
      }

      id = R.id.tv_fast_queue_title;
      TextView tvFastQueueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastQueueTitle == null) {
        break missingId;
      }

      id = R.id.tv_queue_total_num;
      TextView tvQueueTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_queue_wait_num;
      TextView tvQueueWaitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueWaitNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new DialogQueueBinding((LinearLayout) rootView, btnAdAcceleration, btnExit, btnFloat,
          expressContainer, imageView1, ivFastQueueLogo, ivQueueCenterNormalQueue1, layoutFastPlay,
          tvFastQueueCount, tvFastQueueTitle, tvQueueTotalNum, tvQueueWaitNum, tvTitle);
    }
    // Runs only after a break; getResourceName converts the last assigned id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
