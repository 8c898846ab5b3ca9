/*
 * Binds the item_problem_feedback_notification layout: a ConstraintLayout root with two TextViews,
 * date_time and result_des. Each inflate overload inflates the layout and calls bind, which finds
 * the two children in that order. bind builds the binding only if both are present; otherwise it
 * throws, naming the first absent ID.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ItemProblemFeedbackNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView resultDes;

  private ItemProblemFeedbackNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView resultDes) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.resultDes = resultDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFeedbackNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root detached for
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFeedbackNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_problem_feedback_notification, parent, false);
    // Adding here, instead of inflating with attachToRoot true, keeps the bound root as the
    // inflated view itself rather than the parent the inflater would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFeedbackNotificationBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.result_des;
      TextView resultDes = ViewBindings.findChildViewById(rootView, id);
      if (resultDes == null) {
        break missingId;
      }

      return new ItemProblemFeedbackNotificationBinding((ConstraintLayout) rootView, dateTime,
          resultDes);
    }
    // If date_time is found but result_des is not, id is R.id.result_des here, so the message
    // names result_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
