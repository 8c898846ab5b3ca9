/*
 * Binds the view_remaining_game_duration layout to three typed children plus its LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds each child by id and exposes
 * the root twice, as rootView and as remainingGameDurationArea, which it takes by cast instead of
 * lookup. The first missing child id ends binding with a NullPointerException.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class ViewRemainingGameDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remainingGameDuration;

  /**
   * Same object as rootView, taken from the root by cast, so changes through either field affect
   * one view.
   */
  @NonNull
  public final LinearLayout remainingGameDurationArea;

  @NonNull
  public final ImageView remainingGameDurationClose;

  @NonNull
  public final TextView remainingGameDurationRecharge;

  /**
   * Private; instances come only from bind once all three child lookups have returned views.
   */
  private ViewRemainingGameDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remainingGameDuration,
      @NonNull LinearLayout remainingGameDurationArea,
      @NonNull ImageView remainingGameDurationClose,
      @NonNull TextView remainingGameDurationRecharge) {
    this.rootView = rootView;
    this.remainingGameDuration = remainingGameDuration;
    this.remainingGameDurationArea = remainingGameDurationArea;
    this.remainingGameDurationClose = remainingGameDurationClose;
    this.remainingGameDurationRecharge = remainingGameDurationRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_remaining_game_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemainingGameDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.remaining_game_duration;
      // The generic lookup casts to TextView. A different view class here throws
      // ClassCastException rather than the missing-id message.
      TextView remainingGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDuration == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after
      // remaining_game_duration is found and before the close view is searched.
      LinearLayout remainingGameDurationArea = (LinearLayout) rootView;

      id = R.id.remaining_game_duration_close;
      ImageView remainingGameDurationClose = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDurationClose == null) {
        break missingId;
      }

      id = R.id.remaining_game_duration_recharge;
      TextView remainingGameDurationRecharge = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDurationRecharge == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both LinearLayout fields refer to the same view.
      return new ViewRemainingGameDurationBinding((LinearLayout) rootView, remainingGameDuration,
          remainingGameDurationArea, remainingGameDurationClose, remainingGameDurationRecharge);
    }
    // id is the first id that returned null. For example, when remaining_game_duration_close is
    // absent, the message ends with its package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
