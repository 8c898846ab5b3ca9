/*
 * Gives typed access to the dialog_queue_quit_stay layout under a ConstraintLayout root. It covers
 * two text buttons, a close icon, an ad-banner container, a bottom space, a title and a message,
 * plus an inner ConstraintLayout. The inflate overloads build the hierarchy and funnel it into
 * bind. bind resolves all eight views in order and either constructs the binding or throws, naming
 * the first missing ID. Once built, the binding's references never change.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class DialogQueueQuitStayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUserCard;

  /**
   * Resolved by ID in bind and stored apart from the private rootView, though both are
   * ConstraintLayouts. Code that needs the outermost view should use getRoot instead.
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final FrameLayout layoutAdBanner;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, so the space_bottom element
   * must use the legacy class or bind fails on the assignment.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private DialogQueueQuitStayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUserCard,
      @NonNull ConstraintLayout dialogRootLayout, @NonNull ImageView ivCloseDialog,
      @NonNull FrameLayout layoutAdBanner, @NonNull Space spaceBottom, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUserCard = btnUserCard;
    this.dialogRootLayout = dialogRootLayout;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutAdBanner = layoutAdBanner;
    this.spaceBottom = spaceBottom;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueueQuitStayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), producing a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueueQuitStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching happens below only when requested, and a null parent
    // in that case makes addView throw.
    View root = inflater.inflate(R.layout.dialog_queue_quit_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueueQuitStayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow the field order. If layout_ad_banner is absent, the four earlier views are
    // found, id becomes R.id.layout_ad_banner, and space_bottom, tv_message and tv_title are
    // skipped.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_user_card;
      TextView btnUserCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCard == null) {
        break missingId;
      }

      id = R.id.dialog_root_layout;
      ConstraintLayout dialogRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRootLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.layout_ad_banner;
      FrameLayout layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogQueueQuitStayBinding((ConstraintLayout) rootView, btnCancel, btnUserCard,
          dialogRootLayout, ivCloseDialog, layoutAdBanner, spaceBottom, tvMessage, tvTitle);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
