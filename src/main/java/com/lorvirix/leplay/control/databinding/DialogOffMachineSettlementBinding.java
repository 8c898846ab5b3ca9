/*
 * View binding for the dialog_off_machine_settlement layout, whose root is a ConstraintLayout.
 * inflate loads the layout and passes the root to bind. bind looks up seven required children by
 * id: two FrameLayout containers, two CardViews named cancel and confirm, and three TextViews.
 * They are wrapped in a new binding only if every one is found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;

public final class DialogOffMachineSettlementBinding implements ViewBinding {

    @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * cancel and confirm are CardViews rather than buttons, so callers attach click handling to the
   * card itself.
   */
  @NonNull
  public final CardView cancel;

  @NonNull
  public final CardView confirm;

  @NonNull
  public final TextView currentControlOnlineTime;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private DialogOffMachineSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull CardView cancel, @NonNull CardView confirm,
      @NonNull TextView currentControlOnlineTime, @NonNull FrameLayout layoutContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cancel = cancel;
    this.confirm = confirm;
    this.currentControlOnlineTime = currentControlOnlineTime;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attachToParent true adds it by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_off_machine_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffMachineSettlementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so on any break id still identifies the view that
    // failed.
    missingId: {
      // Lookups go in this fixed order, so when several views are missing the error always reports
      // the earliest one, e.g. banner_container ahead of tv_unit.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      CardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CardView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, so these views need not be direct
      // children.
      id = R.id.current_control_online_time;
      TextView currentControlOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (currentControlOnlineTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed, so a root of
      // the wrong type throws ClassCastException rather than the missing-view error.
      return new DialogOffMachineSettlementBinding((ConstraintLayout) rootView, bannerContainer,
          cancel, confirm, currentControlOnlineTime, layoutContent, tvTitle, tvUnit);
    }
    // Converts the numeric id to its full package:type/entry resource name so the message
    // identifies the layout entry, e.g. one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
