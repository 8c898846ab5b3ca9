/*
 * Binds the screen-settings layout, whose root is a NestedScrollView, holding four RecyclerViews,
 * a LinearLayout title area and a TextView title area as final fields. The inflate overloads
 * inflate the layout with attaching deferred, optionally add the root to the given parent, and
 * hand it to bind. bind looks up every child before constructing, so a binding either has all six
 * views or is not created at all.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class FragmentScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView definitionModeList;

  @NonNull
  public final LinearLayout definitionTitleArea;

  @NonNull
  public final RecyclerView fpsModeList;

  @NonNull
  public final RecyclerView pictureSizeList;

  @NonNull
  public final RecyclerView resolutionList;

  @NonNull
  public final TextView resolutionTitleArea;

  private FragmentScreenSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView definitionModeList, @NonNull LinearLayout definitionTitleArea,
      @NonNull RecyclerView fpsModeList, @NonNull RecyclerView pictureSizeList,
      @NonNull RecyclerView resolutionList, @NonNull TextView resolutionTitleArea) {
    this.rootView = rootView;
    this.definitionModeList = definitionModeList;
    this.definitionTitleArea = definitionTitleArea;
    this.fpsModeList = fpsModeList;
    this.pictureSizeList = pictureSizeList;
    this.resolutionList = resolutionList;
    this.resolutionTitleArea = resolutionTitleArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, not parent, is what bind needs. A true attachToParent with
    // a null parent throws NullPointerException on the next step.
    View root = inflater.inflate(R.layout.fragment_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order definition_mode_list, definition_title_area, fps_mode_list,
    // picture_size_list, resolution_list, then resolution_title_area. The first one that returns
    // null breaks out with its id still stored. If fps_mode_list and resolution_list are both
    // absent, only fps_mode_list is named in the exception.
    missingId: {
      id = R.id.definition_mode_list;
      RecyclerView definitionModeList = ViewBindings.findChildViewById(rootView, id);
      if (definitionModeList == null) {
        break missingId;
      }

      id = R.id.definition_title_area;
      // A title area that exists under this id but is not a LinearLayout fails here with
      // ClassCastException rather than taking the missing-id path.
      LinearLayout definitionTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (definitionTitleArea == null) {
        break missingId;
      }

      id = R.id.fps_mode_list;
      RecyclerView fpsModeList = ViewBindings.findChildViewById(rootView, id);
      if (fpsModeList == null) {
        break missingId;
      }

      id = R.id.picture_size_list;
      RecyclerView pictureSizeList = ViewBindings.findChildViewById(rootView, id);
      if (pictureSizeList == null) {
        break missingId;
      }

      id = R.id.resolution_list;
      RecyclerView resolutionList = ViewBindings.findChildViewById(rootView, id);
      if (resolutionList == null) {
        break missingId;
      }

      id = R.id.resolution_title_area;
      TextView resolutionTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTitleArea == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a NestedScrollView.
      return new FragmentScreenSettingsBinding((NestedScrollView) rootView, definitionModeList,
          definitionTitleArea, fpsModeList, pictureSizeList, resolutionList, resolutionTitleArea);
    }
    // The message carries the resource name of the id left by the break, such as the
    // package:id/fps_mode_list form in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
