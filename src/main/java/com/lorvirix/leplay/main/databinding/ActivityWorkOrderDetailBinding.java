/*
 * Gives typed access to the views of the work order detail screen: a toolbar with a back icon and
 * a title, two RecyclerViews, an EditText with its surrounding frame and a send control, a bottom
 * ConstraintLayout and a LinearLayout. inflate creates the tree from
 * R.layout.activity_work_order_detail and passes it to bind, which can also wrap a tree inflated
 * elsewhere. Ten children are resolved and null-checked in bind before the private constructor
 * assigns them, so a caller never sees a partly filled instance.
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

public final class ActivityWorkOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout btnSendProblem;

  @NonNull
  public final EditText editProblem;

  /**
   * Also a ConstraintLayout, but this is a child found by id; it is distinct from the root, which
   * comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final BLFrameLayout layoutEditProblem;

  @NonNull
  public final LinearLayout layoutImageTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewProblemImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes the root plus ten children in the order bind finds them and stores them without checks.
   */
  private ActivityWorkOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout btnSendProblem, @NonNull EditText editProblem,
      @NonNull ConstraintLayout layoutBottom, @NonNull BLFrameLayout layoutEditProblem,
      @NonNull LinearLayout layoutImageTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewProblemImage, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnSendProblem = btnSendProblem;
    this.editProblem = editProblem;
    this.layoutBottom = layoutBottom;
    this.layoutEditProblem = layoutEditProblem;
    this.layoutImageTitle = layoutImageTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewProblemImage = recyclerViewProblemImage;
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
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // explicitly, and a null parent then fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_work_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id first and then searches; on a miss the break leaves the block with id
    // still naming that view, and later lookups are skipped.
    missingId: {
      id = R.id.btn_send_problem;
      BLFrameLayout btnSendProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnSendProblem == null) {
        break missingId;
      }

      id = R.id.edit_problem;
      EditText editProblem = ViewBindings.findChildViewById(rootView, id);
      if (editProblem == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_edit_problem;
      BLFrameLayout layoutEditProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProblem == null) {
        break missingId;
      }

      id = R.id.layout_image_title;
      LinearLayout layoutImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // recycler_view and recycler_view_problem_image are separate ids, and each is checked on its
      // own.
      id = R.id.recycler_view_problem_image;
      RecyclerView recyclerViewProblemImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProblemImage == null) {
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

      // Reached only when all ten lookups returned a view; the root is cast to ConstraintLayout,
      // which throws ClassCastException if it has another type.
      return new ActivityWorkOrderDetailBinding((ConstraintLayout) rootView, btnSendProblem,
          editProblem, layoutBottom, layoutEditProblem, layoutImageTitle, recyclerView,
          recyclerViewProblemImage, toolbar, toolbarBack, toolbarTitle);
    }
    // The resource name is looked up only on failure, so the success path never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
