/*
 * Binds the queue dialog layout, a LinearLayout holding image views and text views, to typed
 * fields. Both inflate overloads build the view tree from CoreLayoutIds.dialog_queue and pass its
 * root to bind, which looks up nine child views by id in a fixed order. The first lookup that
 * fails stops the search and raises a NullPointerException naming that view's resource, so a
 * returned binding has every field set.
 */
package com.lorvirix.leplay.core.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.CoreIds;
import resources.CoreLayoutIds;

public final class DialogQueueBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout only after every child lookup succeeds.
   */
  private final LinearLayout rootView;

  public final ImageView btnExit;

  public final ImageView btnFloat;

  public final ImageView ivFastQueueLogo;

  public final ImageView ivQueueCenterNormalQueue1;

  public final TextView tvFastQueueCount;

  public final TextView tvFastQueueTitle;

  public final TextView tvQueueTotalNum;

  public final TextView tvQueueWaitNum;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies all ten views non-null.
   */
  private DialogQueueBinding(LinearLayout rootView, ImageView btnExit,
      ImageView btnFloat, ImageView ivFastQueueLogo,
      ImageView ivQueueCenterNormalQueue1, TextView tvFastQueueCount,
      TextView tvFastQueueTitle, TextView tvQueueTotalNum,
      TextView tvQueueWaitNum, TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFloat = btnFloat;
    this.ivFastQueueLogo = ivFastQueueLogo;
    this.ivQueueCenterNormalQueue1 = ivQueueCenterNormalQueue1;
    this.tvFastQueueCount = tvFastQueueCount;
    this.tvFastQueueTitle = tvFastQueueTitle;
    this.tvQueueTotalNum = tvQueueTotalNum;
    this.tvQueueWaitNum = tvQueueWaitNum;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogQueueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogQueueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can still supply layout params, then attaches by addView;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(CoreLayoutIds.dialog_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogQueueBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from this labeled block skips the return and lands on the error path with id still
    // set to the failed lookup; for example, if btnExit and btnFloat are found but ivFastQueueLogo
    // is not, id is CoreIds.iv_fast_queue_logo and the message names it.
    missingId: {
      id = CoreIds.btn_exit;
      // The search covers the views beneath rootView, not rootView itself.
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = CoreIds.btn_float;
      ImageView btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = CoreIds.iv_fast_queue_logo;
      ImageView ivFastQueueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFastQueueLogo == null) {
        break missingId;
      }

      id = CoreIds.iv_queue_center_normal_queue1;
      ImageView ivQueueCenterNormalQueue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueCenterNormalQueue1 == null) {
        break missingId;
      }

      id = CoreIds.tv_fast_queue_count;
      TextView tvFastQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFastQueueCount == null) {
        break missingId;
      }

      id = CoreIds.tv_fast_queue_title;
      TextView tvFastQueueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastQueueTitle == null) {
        break missingId;
      }

      id = CoreIds.tv_queue_total_num;
      TextView tvQueueTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTotalNum == null) {
        break missingId;
      }

      id = CoreIds.tv_queue_wait_num;
      TextView tvQueueWaitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueWaitNum == null) {
        break missingId;
      }

      id = CoreIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all children were
      // found.
      return new DialogQueueBinding((LinearLayout) rootView, btnExit, btnFloat, ivFastQueueLogo,
          ivQueueCenterNormalQueue1, tvFastQueueCount, tvFastQueueTitle, tvQueueTotalNum,
          tvQueueWaitNum, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
