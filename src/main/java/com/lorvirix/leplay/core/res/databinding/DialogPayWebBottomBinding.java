/*
 * Binds the dialog_pay_web_bottom layout, whose ConstraintLayout root holds one required
 * FrameLayout, fragmentContainer. Both inflate overloads end in bind, which finds that view by id
 * and throws NullPointerException with its resource name if it is absent. A root of any other type
 * fails the cast to ConstraintLayout.
 */
package com.lorvirix.leplay.core.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.core.res.R;

public final class DialogPayWebBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogPayWebBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayWebBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayWebBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached by addView below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_web_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayWebBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // With a single required view, id can only hold R.id.fragment_container when the block is
      // left.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new DialogPayWebBottomBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // Reached only when fragmentContainer was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
