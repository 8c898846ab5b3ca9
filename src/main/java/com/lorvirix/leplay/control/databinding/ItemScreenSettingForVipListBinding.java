/*
 * Binds a screen-setting row whose root is a FrameLayout holding two TextViews, a title and a
 * VIP-state label. Rows come from inflate, which defers attaching and passes the root to bind, or
 * from bind on an existing row. bind looks up setting_title, then setting_vip_state. It returns a
 * binding only when both are present, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class ItemScreenSettingForVipListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingVipState;

  private ItemScreenSettingForVipListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView settingTitle, @NonNull TextView settingVipState) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
    this.settingVipState = settingVipState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_setting_for_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If setting_title is found but setting_vip_state is not, the break leaves id equal to
    // R.id.setting_vip_state. If both are missing, setting_title is reported because it is
    // searched first.
    missingId: {
      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_vip_state;
      // A view under this id that is not a TextView throws ClassCastException here instead of
      // reaching the missing-id path.
      TextView settingVipState = ViewBindings.findChildViewById(rootView, id);
      if (settingVipState == null) {
        break missingId;
      }

      // The cast requires the row root to be a FrameLayout. Both text views are confirmed non-null
      // by now.
      return new ItemScreenSettingForVipListBinding((FrameLayout) rootView, settingTitle,
          settingVipState);
    }
    // The message uses the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
