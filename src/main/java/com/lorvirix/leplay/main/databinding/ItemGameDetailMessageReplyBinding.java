/*
 * Binds the item_game_detail_message_reply layout, a ConstraintLayout root, to eight required
 * children: three TextViews, an ImageView, a Space, a BLTextView, a BLView and a plain View. Its
 * fields match ItemGameDetailMessageLikeBinding plus tvOtherUserReply. bind checks the ids in the
 * same order, with tv_other_user_reply placed between tv_my_message and tv_user_name_info. Both
 * inflate overloads end in bind, which throws on the first absent id instead of returning a
 * partial binding.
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

public final class ItemGameDetailMessageReplyBinding implements ViewBinding {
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
  public final TextView tvOtherUserReply;

  @NonNull
  public final TextView tvUserNameInfo;

  @NonNull
  public final BLView viewContent;

  @NonNull
  public final View viewRedPoint;

  /**
   * Argument order must match the call in bind: dateTime, tvOtherUserReply and tvUserNameInfo
   * share the type TextView, so swapping two of them would still compile and bind the views to the
   * wrong fields.
   */
  private ItemGameDetailMessageReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull ImageView ivUserAvatar, @NonNull Space spaceBottom,
      @NonNull BLTextView tvMyMessage, @NonNull TextView tvOtherUserReply,
      @NonNull TextView tvUserNameInfo, @NonNull BLView viewContent, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.ivUserAvatar = ivUserAvatar;
    this.spaceBottom = spaceBottom;
    this.tvMyMessage = tvMyMessage;
    this.tvOtherUserReply = tvOtherUserReply;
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
  public static ItemGameDetailMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflated root, not parent, come back, while the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_game_detail_message_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailMessageReplyBinding bind(@NonNull View rootView) {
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

      // Checked fifth; if it is absent, the three remaining lookups are skipped and the error
      // names tv_other_user_reply.
      id = R.id.tv_other_user_reply;
      TextView tvOtherUserReply = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name_info;
      TextView tvUserNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameInfo == null) {
        break missingId;
      }

      id = R.id.view_content;
      BLView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      // Typed as plain View, so no class check applies here; only presence is required.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      return new ItemGameDetailMessageReplyBinding((ConstraintLayout) rootView, dateTime,
          ivUserAvatar, spaceBottom, tvMyMessage, tvOtherUserReply, tvUserNameInfo, viewContent,
          viewRedPoint);
    }
    // getResourceName yields the full name of the failed id in package:type/entry form, e.g.
    // ending in id/view_red_point when that is the only missing child; an id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
