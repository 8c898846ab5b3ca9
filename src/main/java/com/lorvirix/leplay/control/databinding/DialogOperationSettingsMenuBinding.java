/*
 * Wraps the views of the dialog_operation_settings_menu layout in one object with typed fields, so
 * callers reach them without repeated id lookups. Callers either inflate the layout, which then
 * hands its root to bind, or pass an existing root straight to bind. bind resolves all six
 * required children in a fixed order and returns an instance only when every one is present. The
 * instance holds final view references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirix.leplay.control.R;

public final class DialogOperationSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView operationSettingsList;

  @NonNull
  public final FrameLayout operationSettingsListArea;

  @NonNull
  public final TextView remainDuration;

  /**
   * Pager for the right-hand content; no adapter is assigned here, so whoever uses the binding
   * must attach one before any page is shown.
   */
  @NonNull
  public final ViewPager2 rightContent;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final ImageView toAddDuration;

  private DialogOperationSettingsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView operationSettingsList,
      @NonNull FrameLayout operationSettingsListArea, @NonNull TextView remainDuration,
      @NonNull ViewPager2 rightContent, @NonNull ImageView settingClose,
      @NonNull ImageView toAddDuration) {
    this.rootView = rootView;
    this.operationSettingsList = operationSettingsList;
    this.operationSettingsListArea = operationSettingsListArea;
    this.remainDuration = remainDuration;
    this.rightContent = rightContent;
    this.settingClose = settingClose;
    this.toAddDuration = toAddDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the explicit addView below, so both cases end in the same
    // bind call.
    View root = inflater.inflate(R.layout.dialog_operation_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this labeled block, id still
    // names the first view not found; e.g. a layout that has both list views but lacks
    // remain_duration yields a message naming remain_duration.
    missingId: {
      id = R.id.operation_settings_list;
      RecyclerView operationSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (operationSettingsList == null) {
        break missingId;
      }

      id = R.id.operation_settings_list_area;
      FrameLayout operationSettingsListArea = ViewBindings.findChildViewById(rootView, id);
      if (operationSettingsListArea == null) {
        break missingId;
      }

      id = R.id.remain_duration;
      TextView remainDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainDuration == null) {
        break missingId;
      }

      id = R.id.right_content;
      ViewPager2 rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.setting_close;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.to_add_duration;
      ImageView toAddDuration = ViewBindings.findChildViewById(rootView, id);
      if (toAddDuration == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root itself to be
      // a FrameLayout, otherwise a ClassCastException is thrown.
      return new DialogOperationSettingsMenuBinding((FrameLayout) rootView, operationSettingsList,
          operationSettingsListArea, remainDuration, rightContent, settingClose, toAddDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
