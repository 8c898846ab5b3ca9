/*
 * Ties the account-cancel layout to typed references for its two BLTextView actions and the
 * toolbar views. inflate loads R.layout.activity_account_cancel and passes the root to bind. bind
 * resolves the five ids in order and builds the holder only when every one is found; otherwise it
 * throws with the name of the first missing id. Callers show getRoot and wire handlers through the
 * public fields.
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

public final class ActivityAccountCancelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView cancel;

  @NonNull
  public final BLTextView confirmCancelAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAccountCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView cancel, @NonNull BLTextView confirmCancelAccount,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmCancelAccount = confirmCancelAccount;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The return value is the layout's own root,
    // which is then attached by hand, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      // The declared type of each lookup must match the view in the layout. A plain TextView under
      // the cancel id would pass the null check but fail the implicit cast to BLTextView at this
      // assignment.
      BLTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_cancel_account;
      BLTextView confirmCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelAccount == null) {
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

      return new ActivityAccountCancelBinding((ConstraintLayout) rootView, cancel,
          confirmCancelAccount, toolbar, toolbarBack, toolbarTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed, e.g. R.id.toolbar
    // when cancel and confirm_cancel_account were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
