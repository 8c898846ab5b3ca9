/*
 * Binds the item_mine layout, a ConstraintLayout root with an image, a text label and a badge
 * view, so callers get those three children as final fields. The inflate overloads create the view
 * and hand it to bind. bind resolves the children in the order image_view, text_view, view_badge
 * and throws on the first one absent instead of returning a partial binding.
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

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as a plain View, so any view class placed in the layout under view_badge satisfies the
   * lookup.
   */
  @NonNull
  public final View viewBadge;

  private ItemMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only when attachToParent is true; a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_badge;
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMineBinding((ConstraintLayout) rootView, imageView, textView, viewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
