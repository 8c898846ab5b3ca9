/*
 * Keeps three flags around one SDK start: started blocks a second init, failed blocks all later
 * ones, and ready turns true once the SDK reports success. initSdk and awaitReady share these
 * flags, and awaitReady suspends on ready.
 */
package com.lorvirix.leplay.core.base.utils

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.norlevio.sdk.core.FlameCallback
import com.norlevio.sdk.core.FlameSdk
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger

/**
 * Starts the ad SDK once the user has accepted the privacy terms (MMKV "privacy_status") and tells the ad
 * callers when it is ready. A failed start disables ads until the next start of the app.
 */
object AdSurgeSdkUtils {
    private val ready = MutableLiveData(false)
    private var started = false
    private var failed = false

    fun getReady(): LiveData<Boolean> = ready

    /**
     * decodeBool reads false when the key was never stored.
     */
    fun isPrivacyAccepted(): Boolean = MMKV.defaultMMKV().decodeBool("privacy_status")

    fun isAdEnabled(): Boolean = isPrivacyAccepted() && !failed

    fun initSdk(application: Application) {
        if (started || failed || !isPrivacyAccepted()) return
        started = true
        FlameSdk.init(application, "YOUR_APP_ID", "YOUR_APP_KEY", object : FlameCallback {
            override fun success() {
                // postValue lets the SDK's callback run on any thread, and observers see the value
                // on the main thread.
                ready.postValue(true)
            }

            override fun fail(code: String, message: String) {
                failed = true
                AppLogger.e("AdSurge 初始化失败：$code $message")
            }
        })
    }

    /**
     * Starts the SDK if the privacy terms were accepted after the app started, then waits up to 10 s for it.
     */
    suspend fun awaitReady(activity: Activity): Boolean {
        initSdk(activity.application)
        if (!started || failed) return false
        // first returns at once if ready is already true. After 10 000 ms without success,
        // including when fail arrives in the meantime, the timeout yields false.
        return withTimeoutOrNull(10_000) { ready.asFlow().first { it } } ?: false
    }
}
