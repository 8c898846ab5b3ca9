/*
 * Binds the item_game_library_right layout, a ConstraintLayout root, to an ImageView and two
 * TextViews, and also exposes the root a second time as itemRootLayout. inflate hands the new root
 * to bind. bind resolves iv_game_logo, tv_game_introduction and tv_game_name in that order and
 * throws on the first absent one.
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

public final class ItemGameLibraryRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the root in bind rather than found among its children,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final TextView tvGameIntroduction;

  @NonNull
  public final TextView tvGameName;

  private ItemGameLibraryRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootLayout, @NonNull ImageView ivGameLogo,
      @NonNull TextView tvGameIntroduction, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.ivGameLogo = ivGameLogo;
    this.tvGameIntroduction = tvGameIntroduction;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLibraryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLibraryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_library_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLibraryRightBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Taken from the root itself instead of from a child lookup; the cast throws
      // ClassCastException before any id check if the root is not a ConstraintLayout.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_game_logo;
      ImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.tv_game_introduction;
      TextView tvGameIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // rootView and itemRootLayout receive the same instance here, so getRoot() == itemRootLayout
      // holds for every binding.
      return new ItemGameLibraryRightBinding((ConstraintLayout) rootView, itemRootLayout, ivGameLogo,
          tvGameIntroduction, tvGameName);
    }
    // Only the three child ids can reach this point; e.g. a layout missing tv_game_introduction
    // yields a message ending in id/tv_game_introduction, and tv_game_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
