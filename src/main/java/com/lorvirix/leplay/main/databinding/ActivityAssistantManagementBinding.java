/*
 * Gives typed access to the assistant-management layout: an add_account image, the assistant_list
 * RecyclerView and the toolbar views. inflate loads R.layout.activity_assistant_management and
 * calls bind. bind checks the five ids in order and either builds the holder or throws, naming the
 * first id it could not find. Callers use getRoot as the view to display and reach the list and
 * buttons through the fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ActivityAssistantManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAccount;

  /**
   * The RecyclerView is handed over as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView assistantList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAssistantManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAccount, @NonNull RecyclerView assistantList,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.assistantList = assistantList;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params and attaching happens next; attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_assistant_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.add_account;
      // Lookups run in field order, so the first missing id ends the search and the later ones are
      // never checked.
      ImageView addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.assistant_list;
      RecyclerView assistantList = ViewBindings.findChildViewById(rootView, id);
      if (assistantList == null) {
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

      // The root is cast to LinearLayout, matching getRoot's return type; a root of another class
      // throws a ClassCastException here.
      return new ActivityAssistantManagementBinding((LinearLayout) rootView, addAccount,
          assistantList, toolbar, toolbarBack, toolbarTitle);
    }
    // For a layout lacking assistant_list, id is R.id.assistant_list here, and the message reads
    // Missing required view with ID: followed by its package:id/assistant_list name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
