/*
 * Binds the item_receive_problem_feedback layout: a ConstraintLayout root with the TextViews
 * date_time and receive_problem_feedback. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up date_time first and receive_problem_feedback second. It builds the
 * binding only when both exist, and otherwise throws a NullPointerException carrying the resource
 * name of the absent one.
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

public final class ItemReceiveProblemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView receiveProblemFeedback;

  private ItemReceiveProblemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView receiveProblemFeedback) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.receiveProblemFeedback = receiveProblemFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receive_problem_feedback, parent, false);
    // A true attachToParent with a null parent throws here, since the parent is dereferenced
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveProblemFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.receive_problem_feedback;
      TextView receiveProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (receiveProblemFeedback == null) {
        break missingId;
      }

      return new ItemReceiveProblemFeedbackBinding((ConstraintLayout) rootView, dateTime,
          receiveProblemFeedback);
    }
    // If both lookups fail, only date_time is reported, because the block is left at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
