/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): rewarded-ad callbacks.
 */
package com.norlevio.sdk.ads.api;

public interface FlameRewardListener {
    void onAdLoaded();

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdShowFailed(String code, String message);

    void onAdReward(RewardInfo info);

    void onAdShowFinished(RewardInfo info);

    void onAdClicked();

    void onAdClosed();
}
