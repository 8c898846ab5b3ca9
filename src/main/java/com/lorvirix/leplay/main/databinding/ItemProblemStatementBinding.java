/*
 * Binds the item_problem_statement layout: a ConstraintLayout root holding an ImageView
 * iv_select_tag and a BLTextView text_view from the com.noober.background library. The inflate
 * overloads create the view and call bind. bind finds iv_select_tag before text_view and throws on
 * the first one absent, naming its resource.
 */
package com.lorvirix.leplay.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;
import com.noober.background.view.BLTextView;

public final class ItemProblemStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectTag;

  /**
   * Declared as BLTextView, so the view found under text_view must be of that type. The generic
   * findChildViewById result is cast on assignment, and any other class throws ClassCastException.
   */
  @NonNull
  public final BLTextView textView;

  private ItemProblemStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectTag, @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the method always returns a
    // binding around the inflated root.
    View root = inflater.inflate(R.layout.item_problem_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemStatementBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_select_tag;
      ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.text_view;
      BLTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only once both children are present; the root itself must be a ConstraintLayout.
      return new ItemProblemStatementBinding((ConstraintLayout) rootView, ivSelectTag, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
