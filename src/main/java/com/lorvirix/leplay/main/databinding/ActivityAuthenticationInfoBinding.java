/*
 * Binds the authentication-info layout, with its text views, three CardViews and a Space, to typed
 * references. inflate loads R.layout.activity_authentication_info and hands the root to bind. bind
 * resolves thirteen ids in a fixed order and builds the holder only when every lookup succeeds.
 * The first absent id stops the search and is reported in a NullPointerException, so callers never
 * see a holder with a null field. getRoot returns the LinearLayout root for display.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ActivityAuthenticationInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout because bind casts the inflated view
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticationInfoCardDesTv;

  @NonNull
  public final TextView authenticationInfoCardTv;

  @NonNull
  public final TextView authenticationInfoNameDesTv;

  @NonNull
  public final TextView authenticationInfoNameTv;

  @NonNull
  public final TextView authenticationInfoTv;

  /**
   * One of three CardView references that bind requires; bind attaches nothing to them, so any
   * click handling is left to the caller.
   */
  @NonNull
  public final CardView authenticationUpdateCardCd;

  @NonNull
  public final CardView authenticationUpdateCd;

  @NonNull
  public final TextView authenticationUpdateInfoTv;

  @NonNull
  public final CardView authenticationUpdateNameCd;

  /**
   * The Space view is required too: removing it from the layout makes bind throw even though it
   * shows nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, with fourteen view parameters, all checked by bind before this call. The argument
   * order must line up with bind's final call, since several neighbours share a type and a swap
   * would still compile.
   */
  private ActivityAuthenticationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authenticationInfoCardDesTv, @NonNull TextView authenticationInfoCardTv,
      @NonNull TextView authenticationInfoNameDesTv, @NonNull TextView authenticationInfoNameTv,
      @NonNull TextView authenticationInfoTv, @NonNull CardView authenticationUpdateCardCd,
      @NonNull CardView authenticationUpdateCd, @NonNull TextView authenticationUpdateInfoTv,
      @NonNull CardView authenticationUpdateNameCd, @NonNull Space space,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authenticationInfoCardDesTv = authenticationInfoCardDesTv;
    this.authenticationInfoCardTv = authenticationInfoCardTv;
    this.authenticationInfoNameDesTv = authenticationInfoNameDesTv;
    this.authenticationInfoNameTv = authenticationInfoNameTv;
    this.authenticationInfoTv = authenticationInfoTv;
    this.authenticationUpdateCardCd = authenticationUpdateCardCd;
    this.authenticationUpdateCd = authenticationUpdateCd;
    this.authenticationUpdateInfoTv = authenticationUpdateInfoTv;
    this.authenticationUpdateNameCd = authenticationUpdateNameCd;
    this.space = space;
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
  public static ActivityAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places getRoot in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of parent, which bind
    // requires. parent still supplies layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_authentication_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.authentication_info_card_des_tv;
      // The thirteen lookups follow field order, so with both authentication_info_card_des_tv and
      // space absent, only the first is reported.
      TextView authenticationInfoCardDesTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoCardDesTv == null) {
        break missingId;
      }

      id = R.id.authentication_info_card_tv;
      TextView authenticationInfoCardTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoCardTv == null) {
        break missingId;
      }

      id = R.id.authentication_info_name_des_tv;
      TextView authenticationInfoNameDesTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoNameDesTv == null) {
        break missingId;
      }

      id = R.id.authentication_info_name_tv;
      TextView authenticationInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoNameTv == null) {
        break missingId;
      }

      id = R.id.authentication_info_tv;
      TextView authenticationInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoTv == null) {
        break missingId;
      }

      id = R.id.authentication_update_card_cd;
      CardView authenticationUpdateCardCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateCardCd == null) {
        break missingId;
      }

      id = R.id.authentication_update_cd;
      CardView authenticationUpdateCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateCd == null) {
        break missingId;
      }

      id = R.id.authentication_update_info_tv;
      TextView authenticationUpdateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateInfoTv == null) {
        break missingId;
      }

      id = R.id.authentication_update_name_cd;
      CardView authenticationUpdateNameCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateNameCd == null) {
        break missingId;
      }

      // A view of another class under an id, such as a plain View where Space is expected, passes
      // the null check but fails the assignment cast with a ClassCastException instead.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Arguments follow the constructor's parameter order exactly. The root cast to LinearLayout
      // fails if the layout's root element is of another class.
      return new ActivityAuthenticationInfoBinding((LinearLayout) rootView,
          authenticationInfoCardDesTv, authenticationInfoCardTv, authenticationInfoNameDesTv,
          authenticationInfoNameTv, authenticationInfoTv, authenticationUpdateCardCd,
          authenticationUpdateCd, authenticationUpdateInfoTv, authenticationUpdateNameCd, space,
          toolbar, toolbarBack, toolbarTitle);
    }
    // getResourceName turns the int held in id into its package:type/entry name, e.g. one ending
    // in id/toolbar_title when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
