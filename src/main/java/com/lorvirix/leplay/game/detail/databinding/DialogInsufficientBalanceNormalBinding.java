/*
 * Gives typed access to the seven required child views of the dialog_insufficient_balance_normal
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child in declaration order and either returns a fully populated
 * instance or throws naming the first id it could not find. Fields are final and set only by the
 * private constructor, so every instance has all views present.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.game.detail.R;

public final class DialogInsufficientBalanceNormalBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, so the layout file must keep a ConstraintLayout
   * at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final FrameLayout btnToPay;

  /**
   * findChildViewById searches only below the root, so this ConstraintLayout is a separate view
   * from rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivDialogImg;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPositiveBtn;

  private DialogInsufficientBalanceNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCancel, @NonNull FrameLayout btnToPay,
      @NonNull ConstraintLayout container, @NonNull ImageView ivDialogImg,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvPositiveBtn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnToPay = btnToPay;
    this.container = container;
    this.ivDialogImg = ivDialogImg;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPositiveBtn = tvPositiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root instead of parent. The root is
    // then added by hand only when asked, and attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_insufficient_balance_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceNormalBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup. For example, if btn_cancel and btn_to_pay exist
    // but container does not, the break leaves id equal to R.id.container and the later four
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // A view with this id but of another type than CardView fails with ClassCastException at
      // this assignment rather than taking the missing-id path.
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_to_pay;
      FrameLayout btnToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnToPay == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_dialog_img;
      ImageView ivDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_positive_btn;
      TextView tvPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The arguments follow the
      // constructor's parameter order.
      return new DialogInsufficientBalanceNormalBinding((ConstraintLayout) rootView, btnCancel,
          btnToPay, container, ivDialogImg, tvDialogMsg, tvDialogTitle, tvPositiveBtn);
    }
    // Shared exit for every break, reporting the single id that failed first as a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
