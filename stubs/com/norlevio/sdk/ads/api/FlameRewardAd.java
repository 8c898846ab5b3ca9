/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): a rewarded ad; FlameSdk.createRewardAd gives a plain one.
 */
package com.norlevio.sdk.ads.api;

public interface FlameRewardAd {
    /** Loads for the given user; customData is handed back with the reward. */
    void load(String userId, String customData);

    boolean isReady();

    void show();

    void destroy();
}
