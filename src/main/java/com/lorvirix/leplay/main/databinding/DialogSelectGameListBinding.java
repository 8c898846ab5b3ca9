/*
 * Gives typed access to the dialog_select_game_list layout: a search input, a cancel image and a
 * list, under a FrameLayout root. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up the three views in order and returns a binding only when all exist; otherwise it
 * throws, naming the first missing ID.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.core.base.ui.view.SearchEditText;
import com.lorvirix.leplay.main.R;

public final class DialogSelectGameListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A SearchEditText from the com.lorvirix.leplay.core package, so account_input must be declared
   * with that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SearchEditText accountInput;

  @NonNull
  public final ImageView selectGameCancelled;

  /**
   * bind only looks this list up, so any adapter must be attached by the caller.
   */
  @NonNull
  public final RecyclerView selectGameList;

  private DialogSelectGameListBinding(@NonNull FrameLayout rootView,
      @NonNull SearchEditText accountInput, @NonNull ImageView selectGameCancelled,
      @NonNull RecyclerView selectGameList) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.selectGameCancelled = selectGameCancelled;
    this.selectGameList = selectGameList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGameListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If select_game_cancelled is missing, id is R.id.select_game_cancelled at the break, and
    // select_game_list is never searched.
    missingId: {
      id = R.id.account_input;
      SearchEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.select_game_cancelled;
      ImageView selectGameCancelled = ViewBindings.findChildViewById(rootView, id);
      if (selectGameCancelled == null) {
        break missingId;
      }

      id = R.id.select_game_list;
      RecyclerView selectGameList = ViewBindings.findChildViewById(rootView, id);
      if (selectGameList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DialogSelectGameListBinding((FrameLayout) rootView, accountInput,
          selectGameCancelled, selectGameList);
    }
    // Only reached after a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
