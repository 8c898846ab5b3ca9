/*
 * Binds an admin reply row: avatar, a nested list, the message text and a time text under a
 * ConstraintLayout. inflate creates the row and calls bind. bind checks all four ids in order and
 * constructs the binding only when each is found, throwing with the first missing id otherwise.
 * The nested RecyclerView is a field like the others, so it is reached through the binding rather
 * than by a new search.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Views of an admin reply row in the work-order chat; bind throws naming the first missing id.
 */
public final class ItemWorkOrderDeatilAdminBinding implements ViewBinding {
  /**
   * Root of the row, cast to ConstraintLayout inside bind; another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A list nested inside the row; it is looked up among the row's descendants like any other
   * child.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemWorkOrderDeatilAdminBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull RecyclerView recyclerView, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderDeatilAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderDeatilAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. If attachToParent is true it is added to parent right away,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_order_deatil_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderDeatilAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is avatar, list, content, time. For example, a row without recycler_view exits after
      // the second lookup, with id naming that list.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four views exist at this point, matching the non-null field declarations.
      return new ItemWorkOrderDeatilAdminBinding((ConstraintLayout) rootView, ivAvatar, recyclerView, tvContent, tvTime);
    }
    // Only the first missing id appears in the message, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
