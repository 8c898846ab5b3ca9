/*
 * Exposes the seven child views of fragment_home, including a TabLayout and a ViewPager2, through
 * final typed fields. The three-argument inflate is the only method that inflates; the
 * one-argument form delegates to it with no parent, and both finish in bind. bind resolves each id
 * under the root in field order and stops at the first absent one to report it by resource name.
 * Only after every id is found does it cast the root and construct the instance.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLLinearLayout;

/**
 * Binds R.layout.fragment_home. Each field has the exact type that bind expects. For example,
 * layout_search must be a BLLinearLayout, or the assignment in bind throws ClassCastException.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final BLLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Typed as View, so no particular view class is required under view_top.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private. Every argument is the result of a successful lookup in bind, so none of them is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull BLLinearLayout layoutSearch, @NonNull LinearLayout llTop,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSearch, @NonNull ViewPager2 viewPage,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPage = viewPage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached anywhere and its
    // layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching is done by hand just below and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for reporting. If both tab_layout and view_page are absent, the exception
    // names tab_layout, because it is looked up first.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      BLLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast still fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivSearch, layoutSearch, llTop,
          tabLayout, tvSearch, viewPage, viewTop);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
