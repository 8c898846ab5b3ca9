/*
 * Binds the layout_float_view_mobileirdc layout to 23 typed child references under a LinearLayout
 * root. inflate builds the view tree from XML and hands the root to bind. bind looks up every
 * child by id in declaration order, and the private constructor only receives them once all are
 * present. A single labeled block carries the id of the first missing child to one
 * NullPointerException, so callers learn only that first absent id even if several are missing.
 * Fields are final and set once, so the binding reflects the views as they were when bind ran.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;
import com.lorvirix.leplay.core.base.ui.view.NoPaddingTextView;

public final class LayoutFloatViewMobileirdcBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot(), which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout controlButton;

  @NonNull
  public final ImageView controlButtonIcon;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * Typed as plain View, so any view class under layout_delay is accepted. The container fields
   * around it need their exact declared types.
   */
  @NonNull
  public final View layoutDelay;

  @NonNull
  public final LinearLayout layoutFloatViewKeyboard;

  @NonNull
  public final LinearLayout layoutHangUp;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ConstraintLayout rightArea;

  @NonNull
  public final ConstraintLayout rttShowArea;

  @NonNull
  public final ImageView signalStrength;

  /**
   * This Space comes from androidx.legacy, not android.widget. Because the lookup casts to this
   * class, the layout must use the same one.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView textViewFps;

  @NonNull
  public final NoPaddingTextView tvFloatTimeout;

  @NonNull
  public final NoPaddingTextView tvFloatTimeoutUtil;

  @NonNull
  public final TextView tvFps;

  /**
   * The six line views are plain View fields, each looked up separately. Dropping any one from the
   * layout makes bind throw.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Private; stores references only. Instances exist only through bind, after all 23 lookups have
   * returned non-null views.
   */
  private LayoutFloatViewMobileirdcBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout controlButton, @NonNull ImageView controlButtonIcon,
      @NonNull LinearLayout layoutArchive, @NonNull LinearLayout layoutBack,
      @NonNull View layoutDelay, @NonNull LinearLayout layoutFloatViewKeyboard,
      @NonNull LinearLayout layoutHangUp, @NonNull LinearLayout layoutRepair,
      @NonNull LinearLayout layoutSetting, @NonNull ConstraintLayout rightArea,
      @NonNull ConstraintLayout rttShowArea, @NonNull ImageView signalStrength,
      @NonNull Space space1, @NonNull TextView textViewFps,
      @NonNull NoPaddingTextView tvFloatTimeout, @NonNull NoPaddingTextView tvFloatTimeoutUtil,
      @NonNull TextView tvFps, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.controlButtonIcon = controlButtonIcon;
    this.layoutArchive = layoutArchive;
    this.layoutBack = layoutBack;
    this.layoutDelay = layoutDelay;
    this.layoutFloatViewKeyboard = layoutFloatViewKeyboard;
    this.layoutHangUp = layoutHangUp;
    this.layoutRepair = layoutRepair;
    this.layoutSetting = layoutSetting;
    this.rightArea = rightArea;
    this.rttShowArea = rttShowArea;
    this.signalStrength = signalStrength;
    this.space1 = space1;
    this.textViewFps = textViewFps;
    this.tvFloatTimeout = tvFloatTimeout;
    this.tvFloatTimeoutUtil = tvFloatTimeoutUtil;
    this.tvFps = tvFps;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. Attachment is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_view_mobileirdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only once the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.control_button;
      // The generic lookup casts to the variable's type. A view of another class under
      // control_button raises ClassCastException rather than reaching the missing-id path.
      FrameLayout controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.control_button_icon;
      ImageView controlButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonIcon == null) {
        break missingId;
      }

      id = R.id.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_delay;
      // Declared as View, so this lookup cannot fail on type. It only fails when no child has
      // layout_delay.
      View layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }

      id = R.id.layout_float_view_keyboard;
      LinearLayout layoutFloatViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_hang_up;
      LinearLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHangUp == null) {
        break missingId;
      }

      id = R.id.layout_repair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.right_area;
      ConstraintLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.rtt_show_area;
      ConstraintLayout rttShowArea = ViewBindings.findChildViewById(rootView, id);
      if (rttShowArea == null) {
        break missingId;
      }

      id = R.id.signal_strength;
      ImageView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      id = R.id.space_1;
      // Checked in the same order as the fields. For example, if both space_1 and tv_fps are
      // absent, only space_1 is reported.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.text_view_fps;
      TextView textViewFps = ViewBindings.findChildViewById(rootView, id);
      if (textViewFps == null) {
        break missingId;
      }

      id = R.id.tv_float_timeout;
      NoPaddingTextView tvFloatTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTimeout == null) {
        break missingId;
      }

      id = R.id.tv_float_timeout_util;
      NoPaddingTextView tvFloatTimeoutUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTimeoutUtil == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      // Last of the 23 lookups; once it passes, every local below is non-null.
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not the missing-id message.
      return new LayoutFloatViewMobileirdcBinding((LinearLayout) rootView, controlButton,
          controlButtonIcon, layoutArchive, layoutBack, layoutDelay, layoutFloatViewKeyboard,
          layoutHangUp, layoutRepair, layoutSetting, rightArea, rttShowArea, signalStrength, space1,
          textViewFps, tvFloatTimeout, tvFloatTimeoutUtil, tvFps, viewLine1, viewLine2, viewLine3,
          viewLine4, viewLine5, viewLine6);
    }
    // id holds the first id that returned null. For example, when layout_back is missing, the
    // message ends with the package:type/name form of R.id.layout_back from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
