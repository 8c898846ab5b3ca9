/*
 * Shows one rewarded video ad per request and reports through a callback whether the reward was
 * earned. show starts a tracked request, a 30-second timeout and a coroutine that waits for SDK
 * readiness, then creates and loads the ad. The listener shows the ad once it has loaded and
 * records reward events. Closing, load or show errors, the timeout and owner destruction all end
 * in finish, which the tracker lets complete only once per request; finish releases the ad and
 * invokes the callback. Listener work runs on the UI thread and is ignored once the request is no
 * longer current.
 */
package com.lorvirix.leplay.core.base.utils

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norlevio.sdk.ads.api.FlameRewardAd
import com.norlevio.sdk.ads.api.FlameRewardListener
import com.norlevio.sdk.ads.api.RewardInfo
import com.norlevio.sdk.core.FlameSdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils2
import logging.AppLogger

class AdSurgeReward(
    private val activity: Activity,
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {
    private val requestTracker = AdRequestTracker()
    private var rewardAd: FlameRewardAd? = null
    /**
     * Set only in onDestroy; after that, show does nothing and no toasts are shown.
     */
    private var destroyed = false
    private var timeoutJob: Job? = null
    private var showJob: Job? = null

    /**
     * Only one callback is held, matching the tracker's single active request.
     */
    private var onFinished: ((Boolean) -> Unit)? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun isRequestActive(): Boolean = requestTracker.isRequestActive

    fun show(
        placementId: String,
        userId: String,
        customData: String,
        onShown: () -> Unit = {},
        onFinished: (Boolean) -> Unit
    ) {
        if (destroyed) return
        // A null id means a request is already running, so this call is dropped and its onFinished
        // is never invoked.
        val requestId = requestTracker.beginRequest() ?: return
        this.onFinished = onFinished

        // Fails the request if the ad has not been shown within 30 seconds.
        timeoutJob = owner.lifecycleScope.launch {
            delay(30_000)
            handleFailure("timeout", "广告加载超时")
        }

        showJob = owner.lifecycleScope.launch {
            // The ad is not created if the SDK is not ready or the activity is finishing or
            // destroyed.
            val ready = AdSurgeSdkUtils.awaitReady(activity)
            if (!ready || activity.isFinishing || activity.isDestroyed) {
                handleFailure("not_ready", "广告暂不可用")
                return@launch
            }

            try {
                val ad = FlameSdk.createRewardAd(
                    activity,
                    placementId,
                    object : FlameRewardListener {
                        // Makes sure only the first onAdLoaded tries to show the ad, even if the
                        // SDK reports loading more than once.
                        private var showAttempted = false

                        private fun postToUiThread(action: () -> Unit) {
                            // Listener events are moved onto the UI thread. They are dropped once
                            // this request has ended or the owner is destroyed, so late callbacks
                            // cannot touch a newer request.
                            activity.runOnUiThread { runIfCurrent(action) }
                        }

                        private fun runIfCurrent(action: () -> Unit) {
                            if (destroyed || !requestTracker.isCurrent(requestId)) return
                            action()
                        }

                        override fun onAdLoaded() {
                            postToUiThread {
                                if (showAttempted) return@postToUiThread
                                showAttempted = true
                                try {
                                    // The ad is read through the field, so it is still null if
                                    // loading reports back before createRewardAd has returned and
                                    // rewardAd has been set.
                                    if (rewardAd?.isReady() == true && !activity.isFinishing && !activity.isDestroyed) {
                                        rewardAd?.show()
                                    } else {
                                        handleFailure("not_ready", "广告尚未就绪")
                                    }
                                } catch (e: Exception) {
                                    handleFailure("show_error", e.message)
                                }
                            }
                        }

                        override fun onAdLoadFailed(code: String, desc: String) {
                            postToUiThread { handleFailure(code, desc) }
                        }

                        override fun onAdShow() {
                            postToUiThread {
                                // Once the ad is showing, the 30-second timeout is cancelled so
                                // that a long playback does not fail the request.
                                timeoutJob?.cancel()
                                onShown()
                            }
                        }

                        override fun onAdShowFailed(code: String, desc: String) {
                            postToUiThread { handleFailure(code, desc) }
                        }

                        override fun onAdReward(info: RewardInfo) {
                            // Only records the reward; it is granted when the ad closes.
                            postToUiThread { requestTracker.markRewarded(requestId) }
                        }

                        override fun onAdClosed() {
                            // A close is a success only if a reward was recorded: reward then
                            // close gives true, close alone gives false.
                            postToUiThread { finish(true) }
                        }

                        override fun onAdClicked() {
                        }

                        override fun onAdShowFinished(info: RewardInfo) {
                        }
                    }
                )
                // The request may have timed out or failed while the ad was being created; the new
                // ad is then released instead of stored.
                if (!requestTracker.isCurrent(requestId)) {
                    ad?.destroy()
                    return@launch
                }
                rewardAd = ad

                // The fallback runs when the expression before it is null, as it is when no ad was
                // created, so the request fails at once instead of waiting for the timeout.
                rewardAd?.load(userId, customData)
                    ?: handleFailure("create_failed", "广告创建失败")
            } catch (e: Exception) {
                handleFailure("load_error", e.message)
            }
        }
    }

    private fun handleFailure(code: String, msg: String?) {
        // Stops a second failure (for example, the timeout after a load error) from logging,
        // showing a toast or finishing again.
        if (!isRequestActive()) return
        AppLogger.e("AdSurge 激励视频失败：$code $msg")
        if (!destroyed) {
            ToastUtils2.show(msg.toString())
        }
        finish(false)
    }

    private fun finish(allowReward: Boolean) {
        // Completes whichever request is current; a null result means it already finished, so
        // cleanup and the callback run at most once.
        val shouldReward = requestTracker.complete(requestTracker.currentId, allowReward) ?: return
        timeoutJob?.cancel()
        showJob?.cancel()
        // The callback is taken and cleared before the ad is destroyed, and invoked in finally, so
        // it still runs if destroy throws.
        val callback = onFinished
        onFinished = null
        val ad = rewardAd
        rewardAd = null
        try {
            ad?.destroy()
        } catch (e: Exception) {
            AppLogger.e("AdSurge 激励视频释放异常：${e.message}")
        } finally {
            callback?.invoke(shouldReward)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The flag is set before finishing, so any pending request reports false and late listener
        // events are ignored.
        destroyed = true
        finish(false)
    }
}
