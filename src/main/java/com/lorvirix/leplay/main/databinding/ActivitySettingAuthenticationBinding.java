/*
 * Binds the real-name form layout: a content text, two input cards for name and card, each with
 * its field and label, two remark texts, a submit text and the toolbar. inflate always inflates
 * without attaching and then calls bind, which resolves all fourteen ids in declaration order.
 * bind returns an instance only when every id resolves; otherwise it throws for the first one
 * absent. The private constructor is reachable only from bind, so each field holds a view from the
 * same tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.main.R;

/**
 * Views of the real-name form layout; bind throws naming the first missing id.
 */
public final class ActivitySettingAuthenticationBinding implements ViewBinding {
  /**
   * The form's top-level LinearLayout, returned by getRoot; it is the exact view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticationContentCd;

  /**
   * The card, edit field and label for one input are three separate views with their own ids, so
   * removing any one of them from the layout makes bind fail.
   */
  @NonNull
  public final CardView authenticationInputCardCd;

  @NonNull
  public final EditText authenticationInputCardEt;

  @NonNull
  public final TextView authenticationInputCardTv;

  /**
   * A LinearLayout nested under the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout authenticationInputCd;

  @NonNull
  public final CardView authenticationInputNameCd;

  @NonNull
  public final EditText authenticationInputNameEt;

  @NonNull
  public final TextView authenticationInputNameTv;

  /**
   * The "2" remarks view comes before the plain remarks view in both field order and lookup order,
   * so a missing remarks_2 id is the one reported even if both are absent.
   */
  @NonNull
  public final TextView authenticationInputRemarks2Cd;

  @NonNull
  public final TextView authenticationInputRemarksCd;

  @NonNull
  public final TextView authenticationSubmitCd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, with bind as its only caller; every argument has already been checked for null.
   */
  private ActivitySettingAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull TextView authenticationContentCd, @NonNull CardView authenticationInputCardCd, @NonNull EditText authenticationInputCardEt, @NonNull TextView authenticationInputCardTv, @NonNull LinearLayout authenticationInputCd, @NonNull CardView authenticationInputNameCd, @NonNull EditText authenticationInputNameEt, @NonNull TextView authenticationInputNameTv, @NonNull TextView authenticationInputRemarks2Cd, @NonNull TextView authenticationInputRemarksCd, @NonNull TextView authenticationSubmitCd, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authenticationContentCd = authenticationContentCd;
    this.authenticationInputCardCd = authenticationInputCardCd;
    this.authenticationInputCardEt = authenticationInputCardEt;
    this.authenticationInputCardTv = authenticationInputCardTv;
    this.authenticationInputCd = authenticationInputCd;
    this.authenticationInputNameCd = authenticationInputNameCd;
    this.authenticationInputNameEt = authenticationInputNameEt;
    this.authenticationInputNameTv = authenticationInputNameTv;
    this.authenticationInputRemarks2Cd = authenticationInputRemarks2Cd;
    this.authenticationInputRemarksCd = authenticationInputRemarksCd;
    this.authenticationSubmitCd = authenticationSubmitCd;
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
  public static ActivitySettingAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent; the resulting root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attach is false here. Attaching
    // happens by hand below, so bind is always given the form's root rather than the parent. A
    // null parent with attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_setting_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before its lookup, so the break leaves id pointing at the failing
      // view. For example, if the content and card views resolve but authentication_input_card_tv
      // does not, the block exits with that id after four lookups, and the other ten are skipped.
      id = R.id.authentication_content_cd;
      TextView authenticationContentCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationContentCd == null) {
        break missingId;
      }

      id = R.id.authentication_input_card_cd;
      CardView authenticationInputCardCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCardCd == null) {
        break missingId;
      }

      id = R.id.authentication_input_card_et;
      EditText authenticationInputCardEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCardEt == null) {
        break missingId;
      }

      id = R.id.authentication_input_card_tv;
      TextView authenticationInputCardTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCardTv == null) {
        break missingId;
      }

      id = R.id.authentication_input_cd;
      LinearLayout authenticationInputCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCd == null) {
        break missingId;
      }

      id = R.id.authentication_input_name_cd;
      CardView authenticationInputNameCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputNameCd == null) {
        break missingId;
      }

      id = R.id.authentication_input_name_et;
      EditText authenticationInputNameEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputNameEt == null) {
        break missingId;
      }

      id = R.id.authentication_input_name_tv;
      TextView authenticationInputNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputNameTv == null) {
        break missingId;
      }

      id = R.id.authentication_input_remarks_2_cd;
      TextView authenticationInputRemarks2Cd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputRemarks2Cd == null) {
        break missingId;
      }

      id = R.id.authentication_input_remarks_cd;
      TextView authenticationInputRemarksCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputRemarksCd == null) {
        break missingId;
      }

      id = R.id.authentication_submit_cd;
      TextView authenticationSubmitCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSubmitCd == null) {
        break missingId;
      }

      // The toolbar trio is checked last, after all form views, which matters only for which id
      // the exception names.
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

      // Reaching this line means all fourteen lookups succeeded; only now is rootView cast to
      // LinearLayout.
      return new ActivitySettingAuthenticationBinding((LinearLayout) rootView, authenticationContentCd, authenticationInputCardCd, authenticationInputCardEt, authenticationInputCardTv, authenticationInputCd, authenticationInputNameCd, authenticationInputNameEt, authenticationInputNameTv, authenticationInputRemarks2Cd, authenticationInputRemarksCd, authenticationSubmitCd, toolbar, toolbarBack, toolbarTitle);
    }
    // Only the first missing view is reported, even if several are absent, because lookup stops at
    // the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
