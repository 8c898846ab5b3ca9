/*
 * Wraps a dialog layout whose root is a FrameLayout, exposing that one view both through getRoot()
 * and the frameLayout field; both inflate overloads build the view and hand it to bind.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.core.res.R;

public final class DialogFrameLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both.
   */
  public final FrameLayout frameLayout;

  private DialogFrameLayoutBinding(FrameLayout rootView,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogFrameLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFrameLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent can still supply layout params, then attaches by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFrameLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; no child lookup is done.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new DialogFrameLayoutBinding((FrameLayout) rootView, frameLayout);
  }
}
