/*
 * Gives typed references to the views of activity_authentication_phone, each looked up once.
 * inflate builds the layout and passes its root to bind. bind resolves each required id in a fixed
 * order and throws at the first one missing. A successful bind also needs the root to be a
 * LinearLayout.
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
 * Views of the real-name SMS check layout; bind throws naming the first missing id.
 */
public final class ActivityAuthenticationPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticationPhoneGetTv;

  @NonNull
  public final TextView authenticationPhoneNextTv;

  @NonNull
  public final EditText authenticationUpdateNameEt;

  @NonNull
  public final TextView authenticationUpdatePhoneTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and every view has been found by then.
   */
  private ActivityAuthenticationPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView authenticationPhoneGetTv, @NonNull TextView authenticationPhoneNextTv, @NonNull EditText authenticationUpdateNameEt, @NonNull TextView authenticationUpdatePhoneTv, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authenticationPhoneGetTv = authenticationPhoneGetTv;
    this.authenticationPhoneNextTv = authenticationPhoneNextTv;
    this.authenticationUpdateNameEt = authenticationUpdateNameEt;
    this.authenticationUpdatePhoneTv = authenticationUpdatePhoneTv;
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
  public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authentication_phone, parent, false);
    // A true attachToParent needs a non-null parent, which gets the root added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that failed; if
    // toolbar is missing, id is R.id.toolbar.
    int id;
    // A break skips the return at the end of the block and falls through to the throw.
    missingId: {
      id = R.id.authentication_phone_get_tv;
      // Searches the root's descendants.
      TextView authenticationPhoneGetTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPhoneGetTv == null) {
        break missingId;
      }

      id = R.id.authentication_phone_next_tv;
      TextView authenticationPhoneNextTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPhoneNextTv == null) {
        break missingId;
      }

      id = R.id.authentication_update_name_et;
      EditText authenticationUpdateNameEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateNameEt == null) {
        break missingId;
      }

      id = R.id.authentication_update_phone_tv;
      TextView authenticationUpdatePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdatePhoneTv == null) {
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

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAuthenticationPhoneBinding((LinearLayout) rootView, authenticationPhoneGetTv, authenticationPhoneNextTv, authenticationUpdateNameEt, authenticationUpdatePhoneTv, toolbar, toolbarBack, toolbarTitle);
    }
    // getResourceName gives the package:type/entry form, which makes the message name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
