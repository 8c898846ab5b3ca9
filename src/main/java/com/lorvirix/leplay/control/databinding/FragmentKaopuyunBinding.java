/*
 * Collects the views of the fragment_kaopuyun layout: a JySurfaceView, a mouse ImageView, two
 * FrameLayout containers, a touch View, and two included sub-layouts exposed as their own binding
 * objects. inflate produces the tree and delegates to bind. bind resolves children in a fixed
 * order and wraps each included root through that binding's own bind method during the same pass.
 * It throws, naming the first id it cannot find, so lookups after a failure never run.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;
import com.briteto.jyengine.JySurfaceView;

public final class FragmentKaopuyunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMouse;

  @NonNull
  public final FrameLayout layoutGameArea;

  @NonNull
  public final FrameLayout layoutKeyboard;

  /**
   * Holds the nested binding rather than the raw included view, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView;

  @NonNull
  public final JySurfaceView videoRender;

  /**
   * Also a nested binding; the included root itself is reached through its getRoot().
   */
  @NonNull
  public final ViewRemainingGameDurationBinding viewRemainingGameDurationArea;

  /**
   * Typed as plain View; bind requires only that a view with this id exists.
   */
  @NonNull
  public final View viewTouch;

  private FragmentKaopuyunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMouse,
      @NonNull FrameLayout layoutGameArea, @NonNull FrameLayout layoutKeyboard,
      @NonNull ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView,
      @NonNull JySurfaceView videoRender,
      @NonNull ViewRemainingGameDurationBinding viewRemainingGameDurationArea,
      @NonNull View viewTouch) {
    this.rootView = rootView;
    this.ivMouse = ivMouse;
    this.layoutGameArea = layoutGameArea;
    this.layoutKeyboard = layoutKeyboard;
    this.mobileirdcInsufficientBalanceLockView = mobileirdcInsufficientBalanceLockView;
    this.videoRender = videoRender;
    this.viewRemainingGameDurationArea = viewRemainingGameDurationArea;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaopuyunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaopuyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by addView below, so the parent still supplies layout
    // params while the attach step stays explicit.
    View root = inflater.inflate(R.layout.fragment_kaopuyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKaopuyunBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the failing view; e.g. if iv_mouse and
    // layout_game_area are found but layout_keyboard is not, the message names layout_keyboard.
    missingId: {
      id = R.id.iv_mouse;
      ImageView ivMouse = ViewBindings.findChildViewById(rootView, id);
      if (ivMouse == null) {
        break missingId;
      }

      id = R.id.layout_game_area;
      FrameLayout layoutGameArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameArea == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      FrameLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.mobileirdc_insufficient_balance_lock_view;
      View mobileirdcInsufficientBalanceLockView = ViewBindings.findChildViewById(rootView, id);
      if (mobileirdcInsufficientBalanceLockView == null) {
        break missingId;
      }
      // The included root is found by its include id and then bound by the nested class. This
      // method has no try around that call, so any exception from it propagates directly; this
      // method's own message covers only its own lookups.
      ViewInsufficientBalanceLockBinding binding_mobileirdcInsufficientBalanceLockView = ViewInsufficientBalanceLockBinding.bind(mobileirdcInsufficientBalanceLockView);

      id = R.id.video_render;
      JySurfaceView videoRender = ViewBindings.findChildViewById(rootView, id);
      if (videoRender == null) {
        break missingId;
      }

      id = R.id.view_remaining_game_duration_area;
      View viewRemainingGameDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRemainingGameDurationArea == null) {
        break missingId;
      }
      // Same nesting as above. It happens after video_render is resolved, so a missing
      // video_render is reported before this include is bound.
      ViewRemainingGameDurationBinding binding_viewRemainingGameDurationArea = ViewRemainingGameDurationBinding.bind(viewRemainingGameDurationArea);

      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Only the two nested bindings, not their raw root views, reach the constructor; the cast
      // requires the layout root to be a ConstraintLayout.
      return new FragmentKaopuyunBinding((ConstraintLayout) rootView, ivMouse, layoutGameArea,
          layoutKeyboard, binding_mobileirdcInsufficientBalanceLockView, videoRender,
          binding_viewRemainingGameDurationArea, viewTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
