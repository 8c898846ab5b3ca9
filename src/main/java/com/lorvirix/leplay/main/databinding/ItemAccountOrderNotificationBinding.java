/*
 * Binds the item_account_order_notification layout, rooted at a ConstraintLayout, to one
 * BLTextView copy button and three TextViews. inflate builds the view tree and hands its root to
 * bind. bind resolves the four children in a fixed order and either builds the binding or throws,
 * naming the first absent id. Callers then reach the children through the public final fields and
 * the root through getRoot.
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
import com.noober.background.view.BLTextView;

public final class ItemAccountOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCopy;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView resultDes;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ItemAccountOrderNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCopy, @NonNull TextView dateTime, @NonNull TextView resultDes,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.dateTime = dateTime;
    this.resultDes = resultDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching waits for addView, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_account_order_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountOrderNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_copy;
      BLTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // The lookup order decides the error: if both date_time and title are absent, btn_copy
      // passes, date_time fails second, and only date_time is reported.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ItemAccountOrderNotificationBinding((ConstraintLayout) rootView, btnCopy,
          dateTime, resultDes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
