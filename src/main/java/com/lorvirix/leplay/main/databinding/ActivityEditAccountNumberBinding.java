/*
 * Gives typed references to the views of activity_edit_account_number, each looked up once.
 * inflate builds the layout and passes its root to bind. bind checks ten ids in a fixed order,
 * from account_input to toolbar_title, and throws at the first one missing. The root must be a
 * LinearLayout for the cast at the end to succeed.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Views of the edit-game-account layout; bind throws naming the first missing id.
 */
public final class ActivityEditAccountNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final FrameLayout gameSelect;

  @NonNull
  public final LinearLayout gameSelectArea;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityEditAccountNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText accountInput, @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull FrameLayout gameSelect, @NonNull LinearLayout gameSelectArea, @NonNull EditText passwordInput, @NonNull TextView save, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameSelect = gameSelect;
    this.gameSelectArea = gameSelectArea;
    this.passwordInput = passwordInput;
    this.save = save;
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
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_edit_account_number, parent, false);
    // Attaching with a null parent would fail at addView, so a parent must be given with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountNumberBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found; if password_input is missing, it
    // holds R.id.password_input, and the message names it.
    int id;
    // Reaching the end of this block means every lookup succeeded; a break means one failed.
    missingId: {
      id = R.id.account_input;
      // Looks among the root's descendants.
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_select;
      FrameLayout gameSelect = ViewBindings.findChildViewById(rootView, id);
      if (gameSelect == null) {
        break missingId;
      }

      id = R.id.game_select_area;
      LinearLayout gameSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (gameSelectArea == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new ActivityEditAccountNumberBinding((LinearLayout) rootView, accountInput, gameIcon, gameName, gameSelect, gameSelectArea, passwordInput, save, toolbar, toolbarBack, toolbarTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
