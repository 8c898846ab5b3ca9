/*
 * Binds the item_assistant_list layout, rooted at a FrameLayout, to four AppCompatImageView
 * children and two TextView children. Each inflate overload builds the tree and passes its root to
 * bind. bind looks the six children up one by one and returns a binding only when all are present.
 * The fields are public and final, so a caller keeps the binding and reads its views directly with
 * no further lookups.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ItemAssistantListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView assistantDelete;

  @NonNull
  public final AppCompatImageView assistantEdit;

  @NonNull
  public final AppCompatImageView assistantSelect;

  @NonNull
  public final AppCompatImageView gameIcon;

  @NonNull
  public final TextView tvGameAccount;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private and reached only from bind once all six lookups have succeeded, so none of the fields
   * can be null.
   */
  private ItemAssistantListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView assistantDelete, @NonNull AppCompatImageView assistantEdit,
      @NonNull AppCompatImageView assistantSelect, @NonNull AppCompatImageView gameIcon,
      @NonNull TextView tvGameAccount, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.assistantDelete = assistantDelete;
    this.assistantEdit = assistantEdit;
    this.assistantSelect = assistantSelect;
    this.gameIcon = gameIcon;
    this.tvGameAccount = tvGameAccount;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true the view is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_assistant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.assistant_delete;
      // The generic result is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException here rather than taking the missing-id path.
      AppCompatImageView assistantDelete = ViewBindings.findChildViewById(rootView, id);
      if (assistantDelete == null) {
        break missingId;
      }

      id = R.id.assistant_edit;
      AppCompatImageView assistantEdit = ViewBindings.findChildViewById(rootView, id);
      if (assistantEdit == null) {
        break missingId;
      }

      id = R.id.assistant_select;
      AppCompatImageView assistantSelect = ViewBindings.findChildViewById(rootView, id);
      if (assistantSelect == null) {
        break missingId;
      }

      id = R.id.game_icon;
      AppCompatImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_account;
      TextView tvGameAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAccount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six ids resolved.
      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemAssistantListBinding((FrameLayout) rootView, assistantDelete, assistantEdit,
          assistantSelect, gameIcon, tvGameAccount, tvGameName);
    }
    // id still holds the value of the failed lookup, e.g. tv_game_name when only that view is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
