/*
 * Binds one row of the game operation mode list, a FrameLayout root holding a nested FrameLayout,
 * a title TextView, an ImageView and two children typed as plain View. The inflate overloads defer
 * attaching, add the root to parent only when asked, and pass it to bind. bind checks the five
 * children in field order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorvirix.leplay.control.databinding;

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

import com.lorvirix.leplay.control.R;

public final class ItemGameOperationModeForCloudGameListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout equipmentOperationModeSetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ItemGameOperationModeForCloudGameListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout equipmentOperationModeSetting, @NonNull TextView title,
      @NonNull ImageView titleImg, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.equipmentOperationModeSetting = equipmentOperationModeSetting;
    this.title = title;
    this.titleImg = titleImg;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_operation_mode_for_cloud_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each lookup, the break exits with the failing id intact. If
    // view1 and view2 are both missing, only view1 is reported, since it is searched first.
    missingId: {
      id = R.id.equipment_operation_mode_setting;
      FrameLayout equipmentOperationModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (equipmentOperationModeSetting == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typing view1 as View means any view class under this id passes, so only its presence is
      // checked here, not its kind.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      // equipmentOperationModeSetting is a separate FrameLayout found below it, not the root.
      return new ItemGameOperationModeForCloudGameListBinding((FrameLayout) rootView,
          equipmentOperationModeSetting, title, titleImg, view1, view2);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
