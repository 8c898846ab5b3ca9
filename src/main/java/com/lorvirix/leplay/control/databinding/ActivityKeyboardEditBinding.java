/*
 * View binding for the activity_keyboard_edit layout, whose root is a FrameLayout holding one
 * required child, renderViewParent. inflate loads the layout detached and then calls bind. bind
 * looks the child up by id, and if it is absent bind throws a NullPointerException naming that id.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class ActivityKeyboardEditBinding implements ViewBinding {

    @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout renderViewParent;

  private ActivityKeyboardEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout renderViewParent) {
    this.rootView = rootView;
    this.renderViewParent = renderViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent requires a non-null parent, or addView below
    // fails.
    View root = inflater.inflate(R.layout.activity_keyboard_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the id that was searched for.
    missingId: {
      id = R.id.render_view_parent;
      FrameLayout renderViewParent = ViewBindings.findChildViewById(rootView, id);
      if (renderViewParent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityKeyboardEditBinding((FrameLayout) rootView, renderViewParent);
    }
    // Resolves the numeric id to its full resource name, so the error names the layout entry
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
