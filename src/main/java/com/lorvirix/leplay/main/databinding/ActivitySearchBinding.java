/*
 * Turns the search screen's layout into one object holding seven required child views plus the
 * root. inflate creates the tree and hands it to bind; bind can also wrap a tree inflated
 * elsewhere. bind resolves every id before constructing anything, so an instance exists only when
 * all views were found. After that the fields never change and hold views from that one tree, so
 * the search field, button, both lists and the back icon all belong to the same screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLLinearLayout;

/**
 * Binding for activity_search: the search bar, the "everyone is playing" row and the result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after a cast to LinearLayout. A root of another view type ends
   * in ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText editSearch;

  /**
   * A LinearLayout subclass from the background library; the lookup needs that exact class, so a
   * plain LinearLayout with this id would fail the cast.
   */
  @NonNull
  public final BLLinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerViewEveryonePlaying;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvRecentSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch, @NonNull EditText editSearch, @NonNull BLLinearLayout layoutSearch, @NonNull RecyclerView recyclerViewEveryonePlaying, @NonNull RecyclerView recyclerViewSearch, @NonNull ImageView toolbarBack, @NonNull TextView tvRecentSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerViewEveryonePlaying = recyclerViewEveryonePlaying;
    this.recyclerViewSearch = recyclerViewSearch;
    this.toolbarBack = toolbarBack;
    this.tvRecentSearch = tvRecentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and addView follows only on request. A true
    // attachToParent therefore needs a non-null parent, or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and each one first records its id. The first null jumps out of
      // the labelled block with that id; for example, a missing recycler_view_search stops the
      // search there, and the toolbar_back and tv_recent_search lookups never run.
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      BLLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_everyone_playing;
      RecyclerView recyclerViewEveryonePlaying = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEveryonePlaying == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_recent_search;
      TextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views, which is why every field can be declared
      // non-null.
      return new ActivitySearchBinding((LinearLayout) rootView, btnSearch, editSearch, layoutSearch, recyclerViewEveryonePlaying, recyclerViewSearch, toolbarBack, tvRecentSearch);
    }
    // The resource name replaces the raw integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
