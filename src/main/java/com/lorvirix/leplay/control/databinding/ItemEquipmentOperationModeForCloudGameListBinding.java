/*
 * Binds one row of the equipment operation mode list, a LinearLayout root holding an image, a
 * title, an AppCompatCheckBox and the LinearLayout area around it. A row is created through
 * inflate, usually with its list as parent so the row's layout parameters match that list, or
 * through bind on an existing row view. bind requires all four children and otherwise throws a
 * NullPointerException naming the first one it could not find.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class ItemEquipmentOperationModeForCloudGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatCheckBox mouseShow;

  @NonNull
  public final LinearLayout mouseShowArea;

  @NonNull
  public final TextView title;

  private ItemEquipmentOperationModeForCloudGameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatCheckBox mouseShow,
      @NonNull LinearLayout mouseShowArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.mouseShow = mouseShow;
    this.mouseShowArea = mouseShowArea;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_equipment_operation_mode_for_cloud_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentOperationModeForCloudGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order image, mouse_show, mouse_show_area, title fixes which id is reported first. For
    // example, with only title missing, three lookups succeed and id ends as R.id.title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mouse_show;
      AppCompatCheckBox mouseShow = ViewBindings.findChildViewById(rootView, id);
      if (mouseShow == null) {
        break missingId;
      }

      id = R.id.mouse_show_area;
      LinearLayout mouseShowArea = ViewBindings.findChildViewById(rootView, id);
      if (mouseShowArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout. A different root class throws
      // ClassCastException even when all four children were found.
      return new ItemEquipmentOperationModeForCloudGameListBinding((LinearLayout) rootView, image,
          mouseShow, mouseShowArea, title);
    }
    // getResourceName can itself throw Resources.NotFoundException if the stored id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
