/*
 * Shows a banner ad inside a given container and ties its lifetime to a lifecycle owner.
 * Construction registers the observer and starts a coroutine that waits for the SDK to be ready.
 * It then posts banner creation onto the container, so the width can be read once the container is
 * laid out. SDK callbacks are moved onto the UI thread; a successful load swaps the ad view into
 * the container. Closing the ad, a failure, an exception or owner destruction all go through
 * release. After release, the destroyed flag stops any further loading or view changes.
 */
package com.lorvirix.leplay.core.base.utils

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norlevio.sdk.ads.api.FlameBannerAd
import com.norlevio.sdk.ads.api.FlameBannerListener
import com.norlevio.sdk.core.FlameSdk
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Banner 廣告控制器。
 *
 * SDK 未就緒時等待就緒。
 * 加載成功後將廣告 View 填入 [container]，關閉或失敗后自動清理。
 * 綁定到生命週期自動銷毀。
 */
class AdSurgeBanner(
    private val activity: Activity,
    owner: LifecycleOwner,
    private val container: ViewGroup,
    /** 橫幅高度佔寬度的比例 */
    private val heightRatio: Float
) : DefaultLifecycleObserver {

    private var bannerAd: FlameBannerAd? = null
    /**
     * This flag only ever goes from false to true, inside release. Every asynchronous step checks
     * it before touching views or the ad.
     */
    private var destroyed = false

    init {
        owner.lifecycle.addObserver(this)
        // The coroutine uses the owner's lifecycleScope, so it is cancelled if the owner is
        // destroyed while it is still waiting.
        owner.lifecycleScope.launch {
            val ok = AdSurgeSdkUtils.awaitReady(activity)
            if (ok && !destroyed) loadBanner()
        }
    }

    private fun loadBanner() {
        // 不依赖 container 已布局，在 post 里取宽度、添加广告
        container.post {
            // 比对 activity.isFinishing / isDestroyed 是为了防止在异步回调过程中 Activity 已死，
            // 减少不必要的资源分配（广告对象创建）。
            if (destroyed || activity.isFinishing || activity.isDestroyed) return@post
            try {
                val ad = FlameSdk.createBannerAd(activity, "YOUR_BANNER_PLACEMENT_ID", object : FlameBannerListener {
                    override fun onAdLoaded() {
                        // View changes are posted to the main thread, whatever thread the SDK uses
                        // for its callbacks.
                        activity.runOnUiThread {
                            if (destroyed) return@runOnUiThread
                            bannerAd?.adView?.let { adView ->
                                (adView.parent as? ViewGroup)?.removeView(adView)
                                container.removeAllViews()
                                container.addView(adView)
                            }
                        }
                    }
                    override fun onAdClosed() {
                        activity.runOnUiThread { release() }
                    }
                    override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                        activity.runOnUiThread {
                            AppLogger.e("AdSurge Banner 加载失败：$errorCode $errorMsg")
                            release()
                        }
                    }
                    override fun onAdShow() {}
                    override fun onAdClicked() {}
                })
                // 创建期间可能已被销毁
                if (destroyed) {
                    ad?.destroy()
                    return@post
                }
                bannerAd = ad
                // If the container has not been laid out yet, the screen width is used instead.
                // For example, a width of 0 with a 1080-pixel screen and a heightRatio of 0.15
                // loads a 1080×162 banner.
                val adWidth = container.width.takeIf { it > 0 }
                    ?: activity.resources.displayMetrics.widthPixels
                bannerAd?.load(adWidth, (adWidth * heightRatio).toInt())
            } catch (e: Exception) {
                AppLogger.e("AdSurge Banner 加载异常：${e.message}")
                release()
            }
        }
    }

    private fun release() {
        // The guard makes release run only once, so repeated close, failure or destroy calls are
        // harmless.
        if (destroyed) return
        destroyed = true
        container.removeAllViews()
        bannerAd?.destroy()
        bannerAd = null
    }

    override fun onDestroy(owner: LifecycleOwner) = release()
}
