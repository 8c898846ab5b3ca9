/*
 * Wraps the redeem-code screen's view tree and exposes its six child views as final fields. Both
 * inflate overloads end in bind, which looks up each id in a fixed order. It either builds the
 * instance through the private constructor or stops at the first absent id and throws. Callers
 * pass getRoot to the screen as its content and reach the submit button, code field, input frame
 * and toolbar parts through the fields.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Views of the redeem-code layout; bind throws naming the first missing id.
 */
public final class ActivityRedemptionCodeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever root it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editRedemptionCode;

  @NonNull
  public final FrameLayout layoutInputRedemptionCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityRedemptionCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText editRedemptionCode, @NonNull FrameLayout layoutInputRedemptionCode, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editRedemptionCode = editRedemptionCode;
    this.layoutInputRedemptionCode = layoutInputRedemptionCode;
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
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach is always
    // false here. Attaching by hand below means bind always receives the layout's own root rather
    // than the parent. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it holds the first missing id. For
      // example, if btn_submit is found but edit_redemption_code is not, the block exits with id
      // equal to R.id.edit_redemption_code and the remaining four lookups never run.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_redemption_code;
      EditText editRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (editRedemptionCode == null) {
        break missingId;
      }

      id = R.id.layout_input_redemption_code;
      FrameLayout layoutInputRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputRedemptionCode == null) {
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

      return new ActivityRedemptionCodeBinding((LinearLayout) rootView, btnSubmit, editRedemptionCode, layoutInputRedemptionCode, toolbar, toolbarBack, toolbarTitle);
    }
    // Reached only through a break. Turns the numeric id into its full resource name so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
