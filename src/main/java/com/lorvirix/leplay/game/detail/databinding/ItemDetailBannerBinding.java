/*
 * Gives typed access to the one ImageView in the item_detail_banner layout, whose root is a
 * FrameLayout. inflate creates the view tree and passes it to bind. bind checks for the image_view
 * child and throws a NullPointerException naming that id if it is absent.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.game.detail.R;

public final class ItemDetailBannerBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout must keep a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemDetailBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the FrameLayout root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // Searches only below the root, so the image must be a child of the FrameLayout, not the
      // root itself.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemDetailBannerBinding((FrameLayout) rootView, imageView);
    }
    // The only id that can be missing here is image_view, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
