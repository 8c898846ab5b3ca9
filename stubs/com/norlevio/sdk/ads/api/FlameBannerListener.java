/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): banner callbacks.
 */
package com.norlevio.sdk.ads.api;

public interface FlameBannerListener {
    void onAdLoaded();

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
