/*
 * Initialises the one-key login manager and chains a phone-info pre-fetch from its init callback.
 * Both results are only logged.
 */
package com.lorvirix.leplay.core.base.utils

import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import logging.AppLogger

/**
 * Starts the one-key login SDK once the privacy terms are accepted and, when it is up, pre-fetches the phone
 * number so that the login page can open at once.
 */
object OneKeyLoginHelper {
    fun init2(context: Context) {
        OneKeyLoginManager.getInstance().init(context, "YOUR_APP_ID") { code, result ->
            AppLogger.d("一键登录初始化：$code $result")
            // Any other init code stops here, so no pre-fetch is attempted.
            if (code == 1022) {
                OneKeyLoginManager.getInstance().getPhoneInfo { infoCode, infoResult ->
                    AppLogger.d("一键登录预取号：$infoCode $infoResult")
                }
            }
        }
    }
}
