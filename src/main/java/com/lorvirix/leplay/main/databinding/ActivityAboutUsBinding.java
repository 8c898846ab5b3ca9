/*
 * Binds the about-us layout to typed view references. Either inflate method loads
 * R.layout.activity_about_us and hands its root to bind. bind looks up ten child views by id and,
 * only if all of them are found, wraps them with the root in an immutable holder. Callers read the
 * public final fields and use getRoot as the view to show. A layout that lacks any listed id makes
 * bind throw instead of returning a partly filled object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAppRegisterNumber;

  @NonNull
  public final TextView tvAppRegisterNumber1;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvLoginServicePrivacy;

  @NonNull
  public final TextView tvQq;

  /**
   * Private, so every instance comes from bind after each reference has been checked to be
   * non-null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAppRegisterNumber, @NonNull TextView tvAppRegisterNumber1,
      @NonNull TextView tvAppVersion, @NonNull TextView tvAppname,
      @NonNull TextView tvLoginServicePrivacy, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAppRegisterNumber = tvAppRegisterNumber;
    this.tvAppRegisterNumber1 = tvAppRegisterNumber1;
    this.tvAppVersion = tvAppVersion;
    this.tvAppname = tvAppname;
    this.tvLoginServicePrivacy = tvLoginServicePrivacy;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root rather than the parent, which bind needs;
    // attaching is then done by hand. When attachToParent is true, parent must be non-null or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findChildViewById searches the views under rootView. The checks run in this fixed order,
      // so if both toolbar and tv_qq were absent, only toolbar would be reported.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_app_register_number;
      TextView tvAppRegisterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRegisterNumber == null) {
        break missingId;
      }

      id = R.id.tv_app_register_number1;
      TextView tvAppRegisterNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRegisterNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_login_service_privacy;
      TextView tvLoginServicePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginServicePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Binding any other kind of
      // root with all ten ids present ends in a ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivLogo, toolbar, toolbarBack,
          toolbarTitle, tvAppRegisterNumber, tvAppRegisterNumber1, tvAppVersion, tvAppname,
          tvLoginServicePrivacy, tvQq);
    }
    // getResourceName yields the full name in package:type/entry form, e.g. a name ending in
    // id/iv_logo when the first lookup failed, so the message names the exact view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
