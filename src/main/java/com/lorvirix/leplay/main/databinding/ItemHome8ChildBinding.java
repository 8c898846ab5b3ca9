/*
 * Binds the item_home_8_child layout, a ConstraintLayout with an image view and name and
 * description text views, to public final fields. inflate builds the tree and calls bind, which
 * resolves image_view, tv_game_description and tv_game_name in that order and throws on the first
 * one missing.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ItemHome8ChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvGameName;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private ItemHome8ChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvGameDescription, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvGameDescription = tvGameDescription;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome8ChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is returned detached, and its root layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome8ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_8_child, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome8ChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // A null lookup leaves the block with id on the missing view; if only tv_game_name is absent,
    // both earlier checks pass and the message names tv_game_name.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemHome8ChildBinding((ConstraintLayout) rootView, imageView, tvGameDescription,
          tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
