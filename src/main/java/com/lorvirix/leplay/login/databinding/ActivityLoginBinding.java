/*
 * Exposes the login screen's views as typed final fields. inflate builds the layout and passes the
 * root to bind, which resolves fourteen child views by id and keeps them with the ConstraintLayout
 * root. The fields include the phone edit text, the get-code button, the checkbox views with their
 * layouts, and the toolbar views. Lookups are nested so each must succeed before the next runs,
 * and the first missing view ends binding with a NullPointerException naming its resource. Callers
 * build the holder once per view tree and then read its fields directly.
 */
package com.lorvirix.leplay.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.login.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Has no behaviour beyond getRoot; every public field is final and set once by the private
 * constructor, so a binding always reflects the view tree it was built from.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final BLTextView btnGetCode;
    /**
     * cbAgreement and checkBox are separate views of different types, an AppCompatCheckBox and an
     * ImageView, found under different ids; both must exist in the layout.
     */
    public final AppCompatCheckBox cbAgreement;
    public final ImageView checkBox;
    public final ConstraintLayout clLoginAgreement;
    public final BLEditText etPhone;
    public final ImageView ivBack;
    public final LinearLayout llLogin;
    public final LinearLayout llOtherWay;
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final Space spaceTitle;
    public final FrameLayout toolBarLayout;
    public final BLView topBg;
    public final TextView tvQqLogin;
    public final TextView tvTitle;
    public final TextView tvWxLogin;

    /**
     * bind is the only caller and passes only non-null views, so every field is non-null for the
     * life of the binding.
     */
    private ActivityLoginBinding(ConstraintLayout rootView, BLTextView btnGetCode, AppCompatCheckBox cbAgreement, ImageView checkBox, ConstraintLayout clLoginAgreement, BLEditText etPhone, ImageView ivBack, LinearLayout llLogin, LinearLayout llOtherWay, Space spaceTitle, FrameLayout toolBarLayout, BLView topBg, TextView tvQqLogin, TextView tvTitle, TextView tvWxLogin) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.cbAgreement = cbAgreement;
        this.checkBox = checkBox;
        this.clLoginAgreement = clLoginAgreement;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.llLogin = llLogin;
        this.llOtherWay = llOtherWay;
        this.spaceTitle = spaceTitle;
        this.toolBarLayout = toolBarLayout;
        this.topBg = topBg;
        this.tvQqLogin = tvQqLogin;
        this.tvTitle = tvTitle;
        this.tvWxLogin = tvWxLogin;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Calls the three-argument form with no parent, so nothing is attached and the root gets no
     * layout parameters from a parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then attaches with addView only when asked;
     * attachToParent true with a null parent throws at addView. bind runs after attaching, so a
     * failed lookup leaves the inflated view already added to parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen lookups nest in the order the fields are declared, btn_get_code first and
     * tv_wx_login last. Each else branch stores the id of the lookup that failed, so id holds
     * exactly the first missing view. For example, with btn_get_code through ll_login present and
     * ll_other_way absent, the chain stops after eight lookups and id equals R.id.ll_other_way.
     */
    public static ActivityLoginBinding bind(View rootView) {
        int id = R.id.btn_get_code;
        // findChildViewById returns null instead of throwing when no child carries the id; a view
        // of another class under this id fails at the cast instead.
        BLTextView btnGetCode = (BLTextView) ViewBindings.findChildViewById(rootView, id);
        if (btnGetCode != null) {
            int cbAgreementId = R.id.cb_agreement;
            AppCompatCheckBox cbAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, cbAgreementId);
            if (cbAgreement != null) {
                int checkBoxId = R.id.check_box;
                ImageView checkBox = (ImageView) ViewBindings.findChildViewById(rootView, checkBoxId);
                if (checkBox != null) {
                    int clLoginAgreementId = R.id.cl_login_agreement;
                    ConstraintLayout clLoginAgreement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, clLoginAgreementId);
                    if (clLoginAgreement != null) {
                        int etPhoneId = R.id.et_phone;
                        BLEditText etPhone = (BLEditText) ViewBindings.findChildViewById(rootView, etPhoneId);
                        if (etPhone != null) {
                            int ivBackId = R.id.iv_back;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, ivBackId);
                            if (ivBack != null) {
                                int llLoginId = R.id.ll_login;
                                LinearLayout llLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, llLoginId);
                                if (llLogin != null) {
                                    int llOtherWayId = R.id.ll_other_way;
                                    LinearLayout llOtherWay = (LinearLayout) ViewBindings.findChildViewById(rootView, llOtherWayId);
                                    if (llOtherWay != null) {
                                        int spaceTitleId = R.id.space_title;
                                        Space spaceTitle = (Space) ViewBindings.findChildViewById(rootView, spaceTitleId);
                                        if (spaceTitle != null) {
                                            int toolBarLayoutId = R.id.tool_bar_layout;
                                            FrameLayout toolBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, toolBarLayoutId);
                                            if (toolBarLayout != null) {
                                                int topBgId = R.id.top_bg;
                                                BLView topBg = (BLView) ViewBindings.findChildViewById(rootView, topBgId);
                                                if (topBg != null) {
                                                    int tvQqLoginId = R.id.tv_qq_login;
                                                    TextView tvQqLogin = (TextView) ViewBindings.findChildViewById(rootView, tvQqLoginId);
                                                    if (tvQqLogin != null) {
                                                        int tvTitleId = R.id.tv_title;
                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, tvTitleId);
                                                        if (tvTitle != null) {
                                                            int tvWxLoginId = R.id.tv_wx_login;
                                                            TextView tvWxLogin = (TextView) ViewBindings.findChildViewById(rootView, tvWxLoginId);
                                                            if (tvWxLogin != null) {
                                                                // Reached only when all fourteen views were found;
                                                                // the cast needs the layout root to be a
                                                                // ConstraintLayout.
                                                                return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetCode, cbAgreement, checkBox, clLoginAgreement, etPhone, ivBack, llLogin, llOtherWay, spaceTitle, toolBarLayout, topBg, tvQqLogin, tvTitle, tvWxLogin);
                                                            }
                                                            id = tvWxLoginId;
                                                        } else {
                                                            id = tvTitleId;
                                                        }
                                                    } else {
                                                        id = tvQqLoginId;
                                                    }
                                                } else {
                                                    id = topBgId;
                                                }
                                            } else {
                                                id = toolBarLayoutId;
                                            }
                                        } else {
                                            id = spaceTitleId;
                                        }
                                    } else {
                                        id = llOtherWayId;
                                    }
                                } else {
                                    id = llLoginId;
                                }
                            } else {
                                id = ivBackId;
                            }
                        } else {
                            id = etPhoneId;
                        }
                    } else {
                        id = clLoginAgreementId;
                    }
                } else {
                    id = checkBoxId;
                }
            } else {
                id = cbAgreementId;
            }
        }
        // Runs for any failed lookup; if the first lookup fails, id still holds its initial
        // R.id.btn_get_code. getResourceName turns the stored int into the resource's full name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
