/*
 * Binds the item_problem_image_select layout, a FrameLayout root with no child views exposed by
 * this binding. Since there are no child lookups, bind only rejects a null view and casts it to
 * FrameLayout.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.main.R;

public final class ItemProblemImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemProblemImageSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_problem_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemImageSelectBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would produce a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProblemImageSelectBinding((FrameLayout) rootView);
  }
}
