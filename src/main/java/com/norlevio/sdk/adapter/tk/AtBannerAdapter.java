/*
 * Wraps an ATBannerView behind the FlameBannerAd interface and forwards its banner callbacks to a
 * FlameBannerListener. The constructor maps the caller's placement id to a platform id through
 * ConfigManager, so ConfigManager must have loaded its app configuration first. Otherwise the
 * listener gets a load failure and no view is created. After that failure or after destroy, load
 * and remove do nothing, isLoading reports false and getAdView returns null.
 */
package com.norlevio.sdk.adapter.tk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.norlevio.sdk.ads.api.FlameBannerAd;
import com.norlevio.sdk.ads.api.FlameBannerListener;
import com.norlevio.sdk.core.FlameLogger;
import com.norlevio.sdk.manager.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public class AtBannerAdapter implements FlameBannerAd, ATBannerListener {

    private FlameBannerListener listener;
    private ATBannerView atBannerAd;

    public AtBannerAdapter(Activity activity, String placementId, FlameBannerListener listener) {
        // getPId returns null both when no configuration is loaded and when the id is not among
        // the configured placements, and either case fails here with code 14002.
        String pId = ConfigManager.getInstance().getPId(placementId);
        if (TextUtils.isEmpty(pId)) {
            if (listener != null) {
                listener.onAdLoadFailed("14002", "placementId is invalid: " + placementId);
            }
            return;
        }
        this.listener = listener;
        atBannerAd = new ATBannerView(activity);
        atBannerAd.setPlacementId(pId);
        // Registering this object as the banner listener routes every platform banner event into
        // the onBanner methods below, which relay them to the stored listener.
        atBannerAd.setBannerAdListener(this);
    }

    @Override
    public void destroy() {
        if (atBannerAd != null) {
            atBannerAd.destroy();
            // Clearing the reference is what makes later load, remove and isLoading calls no-ops
            // instead of touching a destroyed view.
            atBannerAd = null;
        }
    }

    @Override
    public FrameLayout getAdView() {
        return atBannerAd;
    }

    @Override
    public boolean isLoading() {
        return atBannerAd != null && atBannerAd.checkAdStatus().isLoading();
    }

    @Override
    public void load(int width, int height) {
        if (atBannerAd == null) {
            return;
        }
        // The requested size reaches the platform as local extras keyed key_width and key_height,
        // and they are set before loadAd so that this request uses them.
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width", width);
        localExtras.put("key_height", height);
        atBannerAd.setLocalExtra(localExtras);
        atBannerAd.loadAd();
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        // Auto-refresh results are only logged and never forwarded, so a failed refresh does not
        // reach the listener as onAdLoadFailed.
        FlameLogger.w("onBannerAutoRefreshFail: " + adError.getDesc());
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        FlameLogger.i("onBannerAutoRefreshed");
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onBannerFailed(AdError adError) {
        if (listener != null) {
            listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    @Override
    public void onBannerLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void remove() {
        if (atBannerAd == null) {
            return;
        }
        // Only detaches the banner from its parent ViewGroup; unlike destroy, the banner object
        // and its reference are kept.
        ViewParent parent = atBannerAd.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(atBannerAd);
        }
    }
}
