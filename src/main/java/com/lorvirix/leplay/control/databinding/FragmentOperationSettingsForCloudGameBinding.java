/*
 * Binds the operation-settings layout, whose root is a NestedScrollView, and exposes nine of its
 * child views as final fields so callers skip repeated id lookups. Both inflate overloads inflate
 * the layout resource and pass the new root to bind. bind can also be called directly on a view
 * that already holds this layout. bind resolves every child before the private constructor runs,
 * so a returned binding has no null field. A missing child instead ends in a NullPointerException
 * that names the absent id.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class FragmentOperationSettingsForCloudGameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView equipmentOperationModeList;

  @NonNull
  public final RecyclerView gameOperationModeList;

  @NonNull
  public final AppCompatCheckBox hideKeyboardSwitch;

  @NonNull
  public final AppCompatSeekBar keyTransparencyAdjust;

  @NonNull
  public final AppCompatSeekBar mouseSensitivityAdjust;

  @NonNull
  public final AppCompatTextView mouseSensitivityPercentage;

  @NonNull
  public final AppCompatTextView transparencyPercentage;

  @NonNull
  public final CheckBox vibrationSwitch;

  @NonNull
  public final TextView viewOperationDemonstration;

  private FragmentOperationSettingsForCloudGameBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView equipmentOperationModeList,
      @NonNull RecyclerView gameOperationModeList,
      @NonNull AppCompatCheckBox hideKeyboardSwitch,
      @NonNull AppCompatSeekBar keyTransparencyAdjust,
      @NonNull AppCompatSeekBar mouseSensitivityAdjust,
      @NonNull AppCompatTextView mouseSensitivityPercentage,
      @NonNull AppCompatTextView transparencyPercentage, @NonNull CheckBox vibrationSwitch,
      @NonNull TextView viewOperationDemonstration) {
    this.rootView = rootView;
    this.equipmentOperationModeList = equipmentOperationModeList;
    this.gameOperationModeList = gameOperationModeList;
    this.hideKeyboardSwitch = hideKeyboardSwitch;
    this.keyTransparencyAdjust = keyTransparencyAdjust;
    this.mouseSensitivityAdjust = mouseSensitivityAdjust;
    this.mouseSensitivityPercentage = mouseSensitivityPercentage;
    this.transparencyPercentage = transparencyPercentage;
    this.vibrationSwitch = vibrationSwitch;
    this.viewOperationDemonstration = viewOperationDemonstration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters cannot be built from a parent,
    // and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than parent. Passing
    // parent still lets the root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_operation_settings_for_cloud_game, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and a null parent throws
      // NullPointerException here, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id holding the first child that was not found. The checks run in field order, which decides
    // which id is reported when several are missing. For example, if both lists are found but
    // hide_keyboard_switch is absent, id equals R.id.hide_keyboard_switch at the break.
    missingId: {
      id = R.id.equipment_operation_mode_list;
      // findChildViewById searches below rootView and returns a generically typed result. A view
      // that has this id but a different class therefore fails with ClassCastException at this
      // assignment instead of yielding null.
      RecyclerView equipmentOperationModeList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentOperationModeList == null) {
        break missingId;
      }

      id = R.id.game_operation_mode_list;
      RecyclerView gameOperationModeList = ViewBindings.findChildViewById(rootView, id);
      if (gameOperationModeList == null) {
        break missingId;
      }

      id = R.id.hide_keyboard_switch;
      AppCompatCheckBox hideKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardSwitch == null) {
        break missingId;
      }

      id = R.id.key_transparency_adjust;
      AppCompatSeekBar keyTransparencyAdjust = ViewBindings.findChildViewById(rootView, id);
      if (keyTransparencyAdjust == null) {
        break missingId;
      }

      id = R.id.mouse_sensitivity_adjust;
      AppCompatSeekBar mouseSensitivityAdjust = ViewBindings.findChildViewById(rootView, id);
      if (mouseSensitivityAdjust == null) {
        break missingId;
      }

      id = R.id.mouse_sensitivity_percentage;
      AppCompatTextView mouseSensitivityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mouseSensitivityPercentage == null) {
        break missingId;
      }

      id = R.id.transparency_percentage;
      AppCompatTextView transparencyPercentage = ViewBindings.findChildViewById(rootView, id);
      if (transparencyPercentage == null) {
        break missingId;
      }

      id = R.id.vibration_switch;
      CheckBox vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      id = R.id.view_operation_demonstration;
      TextView viewOperationDemonstration = ViewBindings.findChildViewById(rootView, id);
      if (viewOperationDemonstration == null) {
        break missingId;
      }

      // All nine children are non-null at this point. The cast assumes rootView is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentOperationSettingsForCloudGameBinding((NestedScrollView) rootView,
          equipmentOperationModeList, gameOperationModeList, hideKeyboardSwitch,
          keyTransparencyAdjust, mouseSensitivityAdjust, mouseSensitivityPercentage,
          transparencyPercentage, vibrationSwitch, viewOperationDemonstration);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
