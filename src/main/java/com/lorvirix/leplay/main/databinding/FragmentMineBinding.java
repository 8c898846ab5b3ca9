/*
 * Gathers the thirteen child views of fragment_mine into final fields, mixing platform widgets,
 * two RecyclerViews and library view types. The one-argument inflate delegates to the
 * three-argument one. That overload inflates without attaching, optionally adds the root to
 * parent, then calls bind. bind tries each id in field order and jumps out of a labeled block at
 * the first miss to throw a NullPointerException naming it; otherwise it casts the root and calls
 * the private constructor.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.fragment_mine. Several fields use library view classes, such as CircleImageView
 * and the BL types. The layout must declare those exact classes (or subclasses), or the assignment
 * in bind throws ClassCastException.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view given to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout buttonPay;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSystemMessage;

  @NonNull
  public final BLConstraintLayout llMyAssets;

  @NonNull
  public final BLLinearLayout llNewPlay;

  @NonNull
  public final RecyclerView recyclerViewMoreService;

  @NonNull
  public final RecyclerView recyclerViewNewPlay;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final BLView viewBadge;

  /**
   * Private. bind passes the thirteen looked-up views in declaration order, each already checked
   * for null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout buttonPay, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivSystemMessage, @NonNull BLConstraintLayout llMyAssets,
      @NonNull BLLinearLayout llNewPlay, @NonNull RecyclerView recyclerViewMoreService,
      @NonNull RecyclerView recyclerViewNewPlay, @NonNull FrameLayout toolBar,
      @NonNull ImageView topBg, @NonNull TextView tvRemainingTime, @NonNull TextView tvUserNickname,
      @NonNull TextView tvUserPhone, @NonNull BLView viewBadge) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.ivAvatar = ivAvatar;
    this.ivSystemMessage = ivSystemMessage;
    this.llMyAssets = llMyAssets;
    this.llNewPlay = llNewPlay;
    this.recyclerViewMoreService = recyclerViewMoreService;
    this.recyclerViewNewPlay = recyclerViewNewPlay;
    this.toolBar = toolBar;
    this.topBg = topBg;
    this.tvRemainingTime = tvRemainingTime;
    this.tvUserNickname = tvUserNickname;
    this.tvUserPhone = tvUserPhone;
    this.viewBadge = viewBadge;
  }

  /**
   * Returns the same root object that bind received, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which is what bind
    // needs to search.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are checked from button_pay to view_badge. If tv_user_phone and view_badge are both
    // absent, the message names tv_user_phone.
    missingId: {
      id = R.id.button_pay;
      BLLinearLayout buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A wrong class here throws ClassCastException straight out of bind. The labeled block does
      // not catch it, so the caller sees that exception instead of the missing-view message.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_system_message;
      ImageView ivSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMessage == null) {
        break missingId;
      }

      id = R.id.ll_my_assets;
      BLConstraintLayout llMyAssets = ViewBindings.findChildViewById(rootView, id);
      if (llMyAssets == null) {
        break missingId;
      }

      id = R.id.ll_new_play;
      BLLinearLayout llNewPlay = ViewBindings.findChildViewById(rootView, id);
      if (llNewPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view_more_service;
      RecyclerView recyclerViewMoreService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreService == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_play;
      RecyclerView recyclerViewNewPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewPlay == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_badge;
      BLView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, buttonPay, ivAvatar,
          ivSystemMessage, llMyAssets, llNewPlay, recyclerViewMoreService, recyclerViewNewPlay,
          toolBar, topBg, tvRemainingTime, tvUserNickname, tvUserPhone, viewBadge);
    }
    // getResourceName gives the package:type/entry name of the first missing id, for example one
    // ending in id/button_pay when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
