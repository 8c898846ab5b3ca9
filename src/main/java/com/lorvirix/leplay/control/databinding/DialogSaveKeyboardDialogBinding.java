/*
 * Gives typed access to the fourteen views of the save-keyboard dialog layout: an EditText for the
 * keyboard name, several title and name labels, two BLFrameLayout containers, a keyboard
 * RecyclerView, two BLTextView actions, a close icon, a ConstraintLayout Group and a plain View.
 * Callers obtain an instance through inflate or bind. inflate only creates the view tree and then
 * relies on bind, which looks every child up by id in a fixed order and throws on the first absent
 * one. All references are final and set once in the private constructor, so they never change
 * after construction.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class DialogSaveKeyboardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View because bind checks nothing beyond its presence; any view with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View diverCenter;

  @NonNull
  public final EditText editKeyboardName;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupUpload;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final BLFrameLayout layoutEditCategory;

  /**
   * Despite the layout prefix in its name, this is a TextView, not a container.
   */
  @NonNull
  public final TextView layoutEditCategoryName;

  @NonNull
  public final BLFrameLayout layoutEditKeyboardName;

  /**
   * No adapter is assigned here; whoever uses the binding must supply one before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewKeyboard;

  @NonNull
  public final BLTextView tvDefine;

  @NonNull
  public final TextView tvMyKeyboardCategoryTitle;

  @NonNull
  public final TextView tvMyKeyboardConfigName;

  @NonNull
  public final TextView tvMyKeyboardConfigTitle;

  @NonNull
  public final TextView tvSaveKeyboardConfigTitle;

  @NonNull
  public final BLTextView tvUpload;

  private DialogSaveKeyboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diverCenter, @NonNull EditText editKeyboardName, @NonNull Group groupUpload,
      @NonNull ImageView ivCloseDialog, @NonNull BLFrameLayout layoutEditCategory,
      @NonNull TextView layoutEditCategoryName, @NonNull BLFrameLayout layoutEditKeyboardName,
      @NonNull RecyclerView recyclerViewKeyboard, @NonNull BLTextView tvDefine,
      @NonNull TextView tvMyKeyboardCategoryTitle, @NonNull TextView tvMyKeyboardConfigName,
      @NonNull TextView tvMyKeyboardConfigTitle, @NonNull TextView tvSaveKeyboardConfigTitle,
      @NonNull BLTextView tvUpload) {
    this.rootView = rootView;
    this.diverCenter = diverCenter;
    this.editKeyboardName = editKeyboardName;
    this.groupUpload = groupUpload;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutEditCategory = layoutEditCategory;
    this.layoutEditCategoryName = layoutEditCategoryName;
    this.layoutEditKeyboardName = layoutEditKeyboardName;
    this.recyclerViewKeyboard = recyclerViewKeyboard;
    this.tvDefine = tvDefine;
    this.tvMyKeyboardCategoryTitle = tvMyKeyboardCategoryTitle;
    this.tvMyKeyboardConfigName = tvMyKeyboardConfigName;
    this.tvMyKeyboardConfigTitle = tvMyKeyboardConfigTitle;
    this.tvSaveKeyboardConfigTitle = tvSaveKeyboardConfigTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through the addView
    // below, keeping a single path into bind.
    View root = inflater.inflate(R.layout.dialog_save_keyboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups first stores its id, so a break leaves id naming the failing
    // view. Order matters for the message: if both edit_keyboard_name and tv_upload are absent,
    // only edit_keyboard_name is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.diver_center;
      View diverCenter = ViewBindings.findChildViewById(rootView, id);
      if (diverCenter == null) {
        break missingId;
      }

      id = R.id.edit_keyboard_name;
      EditText editKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (editKeyboardName == null) {
        break missingId;
      }

      id = R.id.group_upload;
      // The Group is found like any other view; the lookup does not check whether the views it
      // references exist.
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.layout_edit_category;
      BLFrameLayout layoutEditCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCategory == null) {
        break missingId;
      }

      id = R.id.layout_edit_category_name;
      TextView layoutEditCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCategoryName == null) {
        break missingId;
      }

      id = R.id.layout_edit_keyboard_name;
      BLFrameLayout layoutEditKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditKeyboardName == null) {
        break missingId;
      }

      id = R.id.recycler_view_keyboard;
      RecyclerView recyclerViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_define;
      BLTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_my_keyboard_category_title;
      TextView tvMyKeyboardCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_keyboard_config_name;
      TextView tvMyKeyboardConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigName == null) {
        break missingId;
      }

      id = R.id.tv_my_keyboard_config_title;
      TextView tvMyKeyboardConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_keyboard_config_title;
      TextView tvSaveKeyboardConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveKeyboardConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      BLTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a ConstraintLayout for
      // the cast, and the argument order must match the constructor's parameter order, since
      // several parameters share the TextView type and a swap would still compile.
      return new DialogSaveKeyboardDialogBinding((ConstraintLayout) rootView, diverCenter,
          editKeyboardName, groupUpload, ivCloseDialog, layoutEditCategory, layoutEditCategoryName,
          layoutEditKeyboardName, recyclerViewKeyboard, tvDefine, tvMyKeyboardCategoryTitle,
          tvMyKeyboardConfigName, tvMyKeyboardConfigTitle, tvSaveKeyboardConfigTitle, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name
    // instead of a null result, so a layout out of step with this class fails at bind time, not at
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
