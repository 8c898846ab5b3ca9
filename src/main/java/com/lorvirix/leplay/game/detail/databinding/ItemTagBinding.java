/*
 * Wraps the item_tag layout, whose whole tree is a single BLTextView. bind performs no child
 * lookup. The same view object serves as both the root and tvTag.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.game.detail.R;
import com.noober.background.view.BLTextView;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final BLTextView tvTag;

  private ItemTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the BLTextView root that bind casts.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // There are no children to find, so the only check is on the root itself, and the exception
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is ever changed to a view that is not a
    // BLTextView.
    BLTextView textView = (BLTextView) rootView;

    return new ItemTagBinding((BLTextView) rootView, textView);
  }
}
