/*
 * Holds typed references to the eight required child views of the item_message_notify layout: a
 * RelativeLayout holding two cards, an icon and five text fields. Callers either use one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up every
 * child by ID in a fixed order and calls the private constructor only after all are found, so a
 * built binding never has a null field.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

public final class ItemMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMessage;

  @NonNull
  public final CardView cardViewTypeMessage;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageDescription;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageTypeDescription;

  @NonNull
  public final TextView tvMessageTypeTitle;

  @NonNull
  public final TextView tvStartTime;

  private ItemMessageNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMessage, @NonNull CardView cardViewTypeMessage,
      @NonNull ImageView ivMessageIcon, @NonNull TextView tvMessageDescription,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvMessageTypeDescription,
      @NonNull TextView tvMessageTypeTitle, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.cardViewMessage = cardViewMessage;
    this.cardViewTypeMessage = cardViewTypeMessage;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageDescription = tvMessageDescription;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTypeDescription = tvMessageTypeDescription;
    this.tvMessageTypeTitle = tvMessageTypeTitle;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards only when asked, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotifyBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.card_view_message;
      // findChildViewById searches below rootView for the ID. A null result means the layout lacks
      // this view and ends the lookup before later IDs are tried.
      CardView cardViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessage == null) {
        break missingId;
      }

      id = R.id.card_view_type_message;
      CardView cardViewTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTypeMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_description;
      TextView tvMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_type_description;
      TextView tvMessageTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_type_title;
      TextView tvMessageTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the bound view to be a
      // RelativeLayout, otherwise a ClassCastException is thrown.
      return new ItemMessageNotifyBinding((RelativeLayout) rootView, cardViewMessage,
          cardViewTypeMessage, ivMessageIcon, tvMessageDescription, tvMessageTitle,
          tvMessageTypeDescription, tvMessageTypeTitle, tvStartTime);
    }
    // id still holds the ID whose lookup failed. For example, if tv_message_title is absent after
    // four earlier hits, id equals R.id.tv_message_title, and getResourceName turns it into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
