/*
 * Binds the test-page layout: a URL field, a jump button and the toolbar views. inflate creates
 * the tree and then calls bind. bind resolves each required id in turn and either returns a fully
 * populated instance or throws, naming the first id not found. Each field refers to a view inside
 * the tree that getRoot returns, and no field is reassigned after construction.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Views of the test-page layout; bind throws naming the first missing id.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * The tree's top view, cast to LinearLayout inside bind; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJumpWebActivity;

  @NonNull
  public final EditText etTestUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJumpWebActivity, @NonNull EditText etTestUrl, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnJumpWebActivity = btnJumpWebActivity;
    this.etTestUrl = etTestUrl;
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
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that inflate and bind see the layout's own root.
    // The parent is added to only when asked, and then it must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search so the failure path knows which one came back null.
      // If et_test_url is absent, the exit happens after the second lookup and the three toolbar
      // lookups are skipped.
      id = R.id.btn_jump_web_activity;
      TextView btnJumpWebActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpWebActivity == null) {
        break missingId;
      }

      id = R.id.et_test_url;
      EditText etTestUrl = ViewBindings.findChildViewById(rootView, id);
      if (etTestUrl == null) {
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

      // Every argument was checked above, so the constructor receives only non-null views.
      return new ActivityTestBinding((LinearLayout) rootView, btnJumpWebActivity, etTestUrl, toolbar, toolbarBack, toolbarTitle);
    }
    // Builds the message from the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
