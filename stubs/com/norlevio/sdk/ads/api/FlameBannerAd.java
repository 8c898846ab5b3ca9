/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): a banner ad; FlameSdk.createBannerAd gives a plain one.
 */
package com.norlevio.sdk.ads.api;

import android.widget.FrameLayout;

public interface FlameBannerAd {
    void load(int width, int height);

    boolean isLoading();

    FrameLayout getAdView();

    /** Takes the ad view out of its parent. */
    void remove();

    void destroy();
}
