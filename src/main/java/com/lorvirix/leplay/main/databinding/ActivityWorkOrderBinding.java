/*
 * Gives typed access to the views of the work order screen: a toolbar with a back icon and a
 * title, a tab strip, a ViewPager2 and a create button. A caller gets an instance either from
 * inflate, which builds the tree from R.layout.activity_work_order and passes it to bind, or from
 * bind alone on a tree that already exists. bind resolves every child by id before the constructor
 * runs, so a returned instance has no null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLTextView;

public final class ActivityWorkOrderBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCreateWorkOrder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCreateWorkOrder, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnCreateWorkOrder = btnCreateWorkOrder;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params derived from a parent and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done by hand below,
    // so passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break leaves id on the view that was not found; if
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_create_work_order;
      BLTextView btnCreateWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWorkOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWorkOrderBinding((ConstraintLayout) rootView, btnCreateWorkOrder,
          tabLayout, toolbar, toolbarBack, toolbarTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
