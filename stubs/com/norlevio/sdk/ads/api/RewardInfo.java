/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): what a reward was granted for.
 */
package com.norlevio.sdk.ads.api;

public class RewardInfo {
    public final String placementId;
    public final String userId;
    public final String customData;

    public RewardInfo(String placementId, String userId, String customData) {
        this.placementId = placementId;
        this.userId = userId;
        this.customData = customData;
    }
}
