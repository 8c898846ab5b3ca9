/*
 * Logs a failed channel ID lookup, shows an init-failure toast and records the start with true.
 */
package com.lorvirix.leplay.control.ui.fragment

import logging.AppLogger

/**
 * Handles errors from getKaoPuYunChannelId
 */
internal class ChannelIdErrorHandler(private val fragment: KaoPuYunFragment) : (String) -> Unit {
    override fun invoke(errorInfo: String) {
        AppLogger.e("getKaoPuYunChannelId error: $errorInfo")
        fragment.activityViewModel.showToast("event_sdk_init_failed")
        // Called even though the lookup failed.
        fragment.activityViewModel.recordStart(true)
    }
}
