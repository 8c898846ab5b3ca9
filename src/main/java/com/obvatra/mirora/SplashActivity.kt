/*
 * Launch screen that opens the home route at once when consent was stored earlier; otherwise it
 * shows the privacy dialog and runs the setup that depends on consent before opening home.
 */
package com.obvatra.mirora

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.core.base.utils.AdSurgeSdkUtils
import com.lorvirix.leplay.core.base.utils.OneKeyLoginHelper
import com.lorvirix.leplay.main.ui.dialog.PrivacyAuthorizationDialog
import com.obvatra.channel.ChannelManager
import com.tencent.mmkv.MMKV

/**
 * The launcher: on the first start it asks for consent to the agreement and privacy policy; once given, the
 * tasks that wait for it start and the main screen opens. Refusing leaves the app.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // decodeBool gives false for a missing key, so a first start shows the dialog.
        if (MMKV.defaultMMKV().decodeBool("privacy_status")) {
            openMain()
            return
        }
        PrivacyAuthorizationDialog.show(this, exitApp = { finish() }) {
            // Consent is stored before the setup calls, so the next start skips the dialog.
            MMKV.defaultMMKV().encode("privacy_status", true)
            ChannelManager.getInstance().requestOaid(application)
            OneKeyLoginHelper.init2(applicationContext)
            AdSurgeSdkUtils.initSdk(application)
            openMain()
        }
    }

    private fun openMain() {
        ARouter.getInstance().build("/main/activity/home").navigation(this)
        // Finishing takes the splash off the back stack, so Back from home does not return here.
        finish()
    }
}
