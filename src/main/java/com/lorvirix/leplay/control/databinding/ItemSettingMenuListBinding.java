/*
 * Wraps the item_setting_menu_list layout, whose whole content is one TextView returned by
 * getRoot(). Both inflate overloads create the view and pass it to bind. bind looks up no
 * children; it only checks the root for null and casts it.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirix.leplay.control.R;

public final class ItemSettingMenuListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSettingMenuListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is attached
    // solely by the addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_setting_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMenuListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new ItemSettingMenuListBinding((TextView) rootView);
  }
}
