/*
 * Binds the game detail screen's layout to typed view fields. inflate() builds
 * R.layout.activity_game_detail without attaching it, optionally adds it to a parent itself, and
 * then hands the root to bind(). bind() looks up eighteen required child views by ID in a fixed
 * order. It builds the binding only when every one is found. The first missing ID stops the lookup
 * and is reported by resource name in a NullPointerException. The root must be a ConstraintLayout,
 * because bind() casts it.
 */
package com.lorvirix.leplay.game.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirix.leplay.game.detail.R;
import com.lorvirix.leplay.game.detail.ui.view.ReadMoreTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGameDetailBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot(), while the child views are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final BLTextView btnFastPlay;

    @NonNull
    public final BLTextView btnLogout;

    @NonNull
    public final BLLinearLayout btnMall;

    @NonNull
    public final BLTextView btnReconnect;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final ImageView ivTop;

    /**
     * Typed as the androidx.legacy Space, unlike the android.widget Space in the dialog bindings.
     * The layout's view with this ID must therefore be that class, or the typed assignment in
     * bind() throws ClassCastException.
     */
    @NonNull
    public final Space ivTopBottomSpace;

    @NonNull
    public final BLConstraintLayout layoutBottomControl;

    @NonNull
    public final RecyclerView recyclerViewTags;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final FrameLayout toolBarLayout;

    @NonNull
    public final TextView tvGameIntroduction1;

    @NonNull
    public final ReadMoreTextView tvGameIntroduction2;

    @NonNull
    public final TextView tvGameIntroduction2Title;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGamePicTitle;

    /**
     * Private, so instances come only from bind(), which has already checked that every argument
     * is non-null.
     */
    private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull BannerViewPager bannerViewPager,
            @NonNull BLTextView btnFastPlay, @NonNull BLTextView btnLogout,
            @NonNull BLLinearLayout btnMall, @NonNull BLTextView btnReconnect,
            @NonNull ImageView ivGameIcon, @NonNull ImageView ivTop,
            @NonNull Space ivTopBottomSpace, @NonNull BLConstraintLayout layoutBottomControl,
            @NonNull RecyclerView recyclerViewTags, @NonNull Space spaceTop,
            @NonNull FrameLayout toolBarLayout, @NonNull TextView tvGameIntroduction1,
            @NonNull ReadMoreTextView tvGameIntroduction2,
            @NonNull TextView tvGameIntroduction2Title, @NonNull TextView tvGameName,
            @NonNull TextView tvGamePicTitle) {
        this.rootView = rootView;
        this.back = back;
        this.bannerViewPager = bannerViewPager;
        this.btnFastPlay = btnFastPlay;
        this.btnLogout = btnLogout;
        this.btnMall = btnMall;
        this.btnReconnect = btnReconnect;
        this.ivGameIcon = ivGameIcon;
        this.ivTop = ivTop;
        this.ivTopBottomSpace = ivTopBottomSpace;
        this.layoutBottomControl = layoutBottomControl;
        this.recyclerViewTags = recyclerViewTags;
        this.spaceTop = spaceTop;
        this.toolBarLayout = toolBarLayout;
        this.tvGameIntroduction1 = tvGameIntroduction1;
        this.tvGameIntroduction2 = tvGameIntroduction2;
        this.tvGameIntroduction2Title = tvGameIntroduction2Title;
        this.tvGameName = tvGameName;
        this.tvGamePicTitle = tvGamePicTitle;
    }

    /**
     * Narrows ViewBinding's return type to ConstraintLayout; this is the same object bind() cast
     * and stored.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot produce parent layout params for the root.
     */
    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and adds the view by hand afterward. Inflating with
        // attachment would return the parent instead of the layout root, and bind() needs the
        // root.
        View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
        // If attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the code after the labelled block knows which
        // view was missing.
        int id;
        // Each failed lookup breaks out of this block. Leaving it without returning means a
        // required view was absent.
        missingId: {
            id = R.id.back;
            // The lookup's result type follows the variable it is assigned to. A view of another
            // class under this ID therefore fails with ClassCastException rather than returning
            // null.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.banner_view_pager;
            BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.btn_fast_play;
            BLTextView btnFastPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnFastPlay == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            BLTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // For example, if the layout has no btn_mall, the first four lookups succeed. The
            // break fires with id holding R.id.btn_mall, and the exception names that resource.
            id = R.id.btn_mall;
            BLLinearLayout btnMall = ViewBindings.findChildViewById(rootView, id);
            if (btnMall == null) {
                break missingId;
            }

            id = R.id.btn_reconnect;
            BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnReconnect == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.iv_top_bottom_space;
            Space ivTopBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBottomSpace == null) {
                break missingId;
            }

            id = R.id.layout_bottom_control;
            BLConstraintLayout layoutBottomControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomControl == null) {
                break missingId;
            }

            id = R.id.recycler_view_tags;
            RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTags == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tool_bar_layout;
            FrameLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLayout == null) {
                break missingId;
            }

            id = R.id.tv_game_introduction1;
            TextView tvGameIntroduction1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGameIntroduction1 == null) {
                break missingId;
            }

            id = R.id.tv_game_introduction2;
            ReadMoreTextView tvGameIntroduction2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGameIntroduction2 == null) {
                break missingId;
            }

            id = R.id.tv_game_introduction2_title;
            TextView tvGameIntroduction2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvGameIntroduction2Title == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // The last check: once it passes, all eighteen references are known to be non-null.
            id = R.id.tv_game_pic_title;
            TextView tvGamePicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGamePicTitle == null) {
                break missingId;
            }

            // The root cast runs only after all child lookups pass, so a layout whose root is not
            // a ConstraintLayout fails here with ClassCastException.
            return new ActivityGameDetailBinding((ConstraintLayout) rootView, back, bannerViewPager,
                    btnFastPlay, btnLogout, btnMall, btnReconnect, ivGameIcon, ivTop,
                    ivTopBottomSpace, layoutBottomControl, recyclerViewTags, spaceTop, toolBarLayout,
                    tvGameIntroduction1, tvGameIntroduction2, tvGameIntroduction2Title, tvGameName,
                    tvGamePicTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the method's @NonNull result true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
