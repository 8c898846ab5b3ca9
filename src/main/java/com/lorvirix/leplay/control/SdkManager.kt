/*
 * Keeps one caller-supplied SDK callback and starts the WhaleCloud SDK. init stores the listener,
 * logs the startup values with the token masked, then gives the SDK a private forwarding listener.
 * That forwarder reads the stored listener at each callback, so after clearSdkListener any later
 * success or failure callback goes nowhere.
 */
package com.lorvirix.leplay.control

import android.app.Application
import com.briteto.jyengine.WhaleCloud
import logging.AppLogger

object SdkManager {
  private var sdkListener: WhaleCloud.OnSdkListener? = null

  fun init(
    application: Application,
    channelID: String,
    kaoPuToken: String,
    sn: String,
    whaleCloudOnSdkListener: WhaleCloud.OnSdkListener,
  ) {
    sdkListener = whaleCloudOnSdkListener
    // 日志中不输出 token 明文
    val contents = """
                CHANNEL_ID: YOUR_CHANNEL_ID 
                KAO_PU_BASE_URL: https://cloud-game.example:8013/ 
                kaoPuToken: *** 
                sn: $sn 
            """.trimIndent()
    AppLogger.info("logInfo: $contents")

    WhaleCloud.getInstance()
      .sdkLoading(
        application,
        channelID,
        "https://cloud-game.example:8013/",
        kaoPuToken,
        sn,
        ForwardingSdkListener(),
      )
  }

  fun clearSdkListener() {
    sdkListener = null
  }

  /**
   * Reads sdkListener on every call instead of holding its own reference.
   */
  private class ForwardingSdkListener : WhaleCloud.OnSdkListener {
    override fun onSdkFail(errCode: Int, errMessage: String) {
      sdkListener?.onSdkFail(errCode, errMessage)
    }

    override fun onSdkSucc() {
      sdkListener?.onSdkSucc()
    }
  }
}
