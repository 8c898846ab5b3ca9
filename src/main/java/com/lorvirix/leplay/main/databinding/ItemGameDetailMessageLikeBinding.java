/*
 * Binds the item_game_detail_message_like layout, a ConstraintLayout root, to seven required
 * children: two TextViews, an ImageView, a Space, a BLTextView, a BLView and one plain View.
 * inflate builds the tree and delegates to bind. bind looks the children up in field order, stops
 * at the first absent one and throws with its resource name. Only a fully resolved set reaches the
 * private constructor, so each public final field is non-null.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemGameDetailMessageLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final BLTextView tvMyMessage;

  @NonNull
  public final TextView tvUserNameInfo;

  @NonNull
  public final BLView viewContent;

  /**
   * Declared as plain View, so a widget of any class with the view_red_point id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewRedPoint;

  private ItemGameDetailMessageLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull ImageView ivUserAvatar, @NonNull Space spaceBottom,
      @NonNull BLTextView tvMyMessage, @NonNull TextView tvUserNameInfo, @NonNull BLView viewContent,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.ivUserAvatar = ivUserAvatar;
    this.spaceBottom = spaceBottom;
    this.tvMyMessage = tvMyMessage;
    this.tvUserNameInfo = tvUserNameInfo;
    this.viewContent = viewContent;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_game_detail_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailMessageLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The Space is required like the others: its absence aborts bind just as a missing TextView
      // would.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_my_message;
      BLTextView tvMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name_info;
      TextView tvUserNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameInfo == null) {
        break missingId;
      }

      // A view with this id must be a BLView; one of another class fails with ClassCastException
      // at this assignment, not with the missing-id error.
      id = R.id.view_content;
      BLView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      return new ItemGameDetailMessageLikeBinding((ConstraintLayout) rootView, dateTime,
          ivUserAvatar, spaceBottom, tvMyMessage, tvUserNameInfo, viewContent, viewRedPoint);
    }
    // Example: if only view_content is absent, five lookups pass, the sixth fails, view_red_point
    // is never checked, and the message names view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
