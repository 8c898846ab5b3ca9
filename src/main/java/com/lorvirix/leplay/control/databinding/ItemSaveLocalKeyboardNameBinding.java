/*
 * Binds a keyboard-name row whose root is a BLConstraintLayout holding one TextView. The inflate
 * overloads inflate the row layout, add it to parent only when attachToParent is true, and pass it
 * to bind. bind must find the text view below the root before it builds the binding; otherwise it
 * throws a NullPointerException naming that id.
 */
package com.lorvirix.leplay.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.control.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemSaveLocalKeyboardNameBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyboardName;

  private ItemSaveLocalKeyboardNameBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvKeyboardName) {
    this.rootView = rootView;
    this.tvKeyboardName = tvKeyboardName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here. Attaching happens separately below, so
    // a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_save_local_keyboard_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single child, the only id this block can leave behind is R.id.tv_keyboard_name, so
    // that is the name any failure reports.
    missingId: {
      id = R.id.tv_keyboard_name;
      TextView tvKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout for this cast to succeed, regardless of whether the
      // text view was found.
      return new ItemSaveLocalKeyboardNameBinding((BLConstraintLayout) rootView, tvKeyboardName);
    }
    // Resolving the name happens only on the failure path, after the labeled block has been left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
