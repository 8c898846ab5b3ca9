/*
 * Gives typed references to the views of activity_personalized_content_recommendation: a
 * SwitchCompat and the toolbar with its back icon and title. inflate builds the layout and passes
 * the root to bind. bind checks personalized_switch first, then the three toolbar ids, and throws
 * for the first one missing. The root must be a LinearLayout.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Views of the personalised-recommendation layout; bind throws naming the first missing id.
 */
public final class ActivityPersonalizedContentRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat personalizedSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private ActivityPersonalizedContentRecommendationBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat personalizedSwitch, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.personalizedSwitch = personalizedSwitch;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given for layout
    // params.
    View root = inflater.inflate(R.layout.activity_personalized_content_recommendation, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding bind(@NonNull View rootView) {
    // After a break this still holds the failing id; with no personalized_switch in the layout it
    // names that id, and the toolbar ids are never looked up.
    int id;
    missingId: {
      id = R.id.personalized_switch;
      // Searches the root's descendants for the id.
      SwitchCompat personalizedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException when the layout root is not a LinearLayout.
      return new ActivityPersonalizedContentRecommendationBinding((LinearLayout) rootView, personalizedSwitch, toolbar, toolbarBack, toolbarTitle);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
