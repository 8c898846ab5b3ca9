/*
 * Maps the account-cancel result layout onto typed references: two tip texts, the got_it and
 * withdrawal_of_application BLTextViews, and the toolbar trio. Both inflate overloads load
 * R.layout.activity_account_cancel_result and end in bind. bind checks seven ids in order and
 * returns a holder only when all of them exist. On the first absent id it throws a
 * NullPointerException naming that id, so a holder never carries a null field.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLTextView;

public final class ActivityAccountCancelResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAccountSubmittedTipsFirst;

  @NonNull
  public final BLTextView cancelAccountSubmittedTipsSecond;

  @NonNull
  public final BLTextView gotIt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BLTextView withdrawalOfApplication;

  /**
   * Private; bind is the only path that creates instances, after its seven null checks.
   */
  private ActivityAccountCancelResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelAccountSubmittedTipsFirst,
      @NonNull BLTextView cancelAccountSubmittedTipsSecond, @NonNull BLTextView gotIt,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull BLTextView withdrawalOfApplication) {
    this.rootView = rootView;
    this.cancelAccountSubmittedTipsFirst = cancelAccountSubmittedTipsFirst;
    this.cancelAccountSubmittedTipsSecond = cancelAccountSubmittedTipsSecond;
    this.gotIt = gotIt;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.withdrawalOfApplication = withdrawalOfApplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself for bind. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_cancel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cancel_account_submitted_tips_first;
      TextView cancelAccountSubmittedTipsFirst = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountSubmittedTipsFirst == null) {
        break missingId;
      }

      id = R.id.cancel_account_submitted_tips_second;
      // This tip is declared as a BLTextView while the first tip is a plain TextView. A view not
      // assignable to the declared type under either id gives a ClassCastException at the
      // assignment rather than the missing-view exception.
      BLTextView cancelAccountSubmittedTipsSecond = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountSubmittedTipsSecond == null) {
        break missingId;
      }

      id = R.id.got_it;
      BLTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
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

      id = R.id.withdrawal_of_application;
      BLTextView withdrawalOfApplication = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalOfApplication == null) {
        break missingId;
      }

      // All seven references are non-null here; the root cast to ConstraintLayout is the last
      // point where a wrongly shaped layout can fail.
      return new ActivityAccountCancelResultBinding((ConstraintLayout) rootView,
          cancelAccountSubmittedTipsFirst, cancelAccountSubmittedTipsSecond, gotIt, toolbar,
          toolbarBack, toolbarTitle, withdrawalOfApplication);
    }
    // id still holds the last value tried, so with gotIt missing the message ends in id/got_it,
    // the full resource name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
