/*
 * Binds the item_home_4_ad layout, a FrameLayout root and a nested FrameLayout container found by
 * id. inflate builds the tree, and bind returns the binding or throws when the container is
 * missing.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ItemHome4AdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant of rootView rather than the root itself, found by id in bind.
   */
  @NonNull
  public final FrameLayout expressContainer;

  private ItemHome4AdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout expressContainer) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome4AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome4AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the item's root, which bind then
    // casts; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_4_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome4AdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // If express_container is absent, the block is left with id still naming it, and the message
    // reports that resource.
    missingId: {
      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      return new ItemHome4AdBinding((FrameLayout) rootView, expressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
