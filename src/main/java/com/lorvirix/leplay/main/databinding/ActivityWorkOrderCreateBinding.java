/*
 * Gives typed access to the views of the form for creating a work order: two EditText inputs, two
 * RecyclerViews, two container layouts, two more TextViews besides the title, a toolbar with a
 * back icon and a title, and a submit button. inflate builds the tree from
 * R.layout.activity_work_order_create and delegates to bind, and bind can also be called on a tree
 * inflated elsewhere. All twelve children are looked up and checked before the private constructor
 * stores them, so the public fields are fixed and non-null for the life of the instance.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class ActivityWorkOrderCreateBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it is the very view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final EditText edProblemInfo;

  @NonNull
  public final EditText editGameName;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final BLFrameLayout layoutProblemInfo;

  @NonNull
  public final RecyclerView recyclerViewProblemImage;

  @NonNull
  public final RecyclerView recyclerViewProblemStatement;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNotice;

  /**
   * Reached only from bind, after every argument has passed its null check; the constructor itself
   * does no checking.
   */
  private ActivityWorkOrderCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSubmit, @NonNull EditText edProblemInfo,
      @NonNull EditText editGameName, @NonNull LinearLayout layoutContent,
      @NonNull BLFrameLayout layoutProblemInfo, @NonNull RecyclerView recyclerViewProblemImage,
      @NonNull RecyclerView recyclerViewProblemStatement, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle, @NonNull TextView tvGameName,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edProblemInfo = edProblemInfo;
    this.editGameName = editGameName;
    this.layoutContent = layoutContent;
    this.layoutProblemInfo = layoutProblemInfo;
    this.recyclerViewProblemImage = recyclerViewProblemImage;
    this.recyclerViewProblemStatement = recyclerViewProblemStatement;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvGameName = tvGameName;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which always gets false; the root is added
    // with addView only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_work_order_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the same order as the constructor's parameters, and whichever fails first
    // decides which name appears in the exception.
    missingId: {
      id = R.id.btn_submit;
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_problem_info;
      EditText edProblemInfo = ViewBindings.findChildViewById(rootView, id);
      if (edProblemInfo == null) {
        break missingId;
      }

      id = R.id.edit_game_name;
      EditText editGameName = ViewBindings.findChildViewById(rootView, id);
      if (editGameName == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_problem_info;
      BLFrameLayout layoutProblemInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProblemInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view_problem_image;
      RecyclerView recyclerViewProblemImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProblemImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_problem_statement;
      RecyclerView recyclerViewProblemStatement = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProblemStatement == null) {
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

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reaching this point means the eleven lookups above all succeeded.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type, even after all children were found.
      return new ActivityWorkOrderCreateBinding((ConstraintLayout) rootView, btnSubmit,
          edProblemInfo, editGameName, layoutContent, layoutProblemInfo, recyclerViewProblemImage,
          recyclerViewProblemStatement, toolbar, toolbarBack, toolbarTitle, tvGameName, tvNotice);
    }
    // Converts the stored numeric id into its resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout that lacks any of
    // these ids fails at bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
