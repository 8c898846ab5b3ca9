/*
 * Binds fragment_library to two RecyclerView fields and a top view. It uses the same
 * inflate-then-bind path as the other bindings in this package. bind checks recycler_view_left,
 * recycler_view_right and view_top in that order and throws on the first one that is missing. The
 * root must be a ConstraintLayout.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Binds R.layout.fragment_library. The left and right lists are separate RecyclerViews under their
 * own ids, so swapping the ids in the layout would swap the fields.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  /**
   * Declared as View, so any view type under view_top passes.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_left;
      // Assigning the result to RecyclerView means a different view class under recycler_view_left
      // fails with ClassCastException rather than with the missing-view error.
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, recyclerViewLeft,
          recyclerViewRight, viewTop);
    }
    // Converts the remembered id into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
