/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): a native (feed) ad; FlameSdk.createNativeAd gives a plain one.
 */
package com.norlevio.sdk.ads.api;

import android.view.View;

public interface FlameNativeAd {
    void load(int width, int height);

    boolean isReady();

    /** Renders the ad into the container made by FlameSdk.createNativeView. */
    void show(View container);

    void destroy();
}
