package com.norlevio.sdk.ads.api;

/**
 * Callbacks for native ads. Only onAdClosed has a default, an empty one, so implementers may skip
 * it.
 */
public interface FlameNativeListener {

    /**
     * 广告请求成功。
     */
    void onAdLoaded();

    /**
     * 请求广告失败。
     *
     * @param code 错误码
     * @param reason 错误信息
     */
    void onAdLoadFailed(String code, String reason);

    /**
     * 广告渲染失败。
     *
     * @param code 错误码
     * @param reason 错误信息
     */
    void onAdShowFailed(String code, String reason);

    /**
     * 广告展示回调。
     */
    void onAdShow();

    /**
     * 广告点击回调。
     */
    void onAdClicked();

    /**
     * 广告关闭回调。
     */
    default void onAdClosed() {
    }
}
