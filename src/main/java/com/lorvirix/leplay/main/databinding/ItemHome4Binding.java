/*
 * Binds the item_home_4 layout, a FrameLayout root with a large image, an icon and two text views,
 * to public final fields. Either inflate overload creates the tree and calls bind, which checks
 * the four ids in a fixed order and builds the binding only if all are present.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ItemHome4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameBigImg;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemHome4Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivGameBigImg,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameBigImg = ivGameBigImg;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and with its root layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_4, parent, false);
    // Adding the view is left until after inflation, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Lookups run big image, icon, description, name; if iv_game_icon alone is missing, the first
    // check passes, the second breaks with id equal to R.id.iv_game_icon, and the text views are
    // never searched.
    missingId: {
      id = R.id.iv_game_big_img;
      ImageView ivGameBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBigImg == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a FrameLayout.
      return new ItemHome4Binding((FrameLayout) rootView, ivGameBigImg, ivGameIcon, tvGameDesc,
          tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
