/*
 * Binds a screen-setting row whose whole layout is one TextView. bind exposes that root a second
 * time as settingTitle without any child lookup.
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

public final class ItemScreenSettingListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settingTitle;

  private ItemScreenSettingListBinding(@NonNull TextView rootView,
      @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingListBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check is what makes a null root fail at once instead of
    // yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // settingTitle and rootView refer to the same view. A root of any other class throws
    // ClassCastException here.
    TextView settingTitle = (TextView) rootView;

    return new ItemScreenSettingListBinding((TextView) rootView, settingTitle);
  }
}
