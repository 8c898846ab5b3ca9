/*
 * Base application that stores its base context and itself in static fields in attachBaseContext,
 * then in onCreate sets up logging, toasts, MMKV and startup tasks before screen adaptation,
 * channel, ad SDK and consent-gated work. MMKV must be initialized first because initChannel and
 * initPrivacyTasks both read the "privacy_status" flag from the default MMKV instance. Subclasses
 * supply the channel name.
 */
package com.lorvirix.leplay.core.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.multidex.MultiDexApplication
import com.lorvirix.leplay.core.base.utils.AdSurgeSdkUtils
import com.lorvirix.leplay.core.base.utils.LoggerInitializer
import com.lorvirix.leplay.core.base.utils.OneKeyLoginHelper
import com.tencent.mmkv.MMKV
import com.obvatra.channel.ChannelManager
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import startup.StartupInitializer
import toast.ToastUtils

abstract class BaseApplication : MultiDexApplication() {

    abstract fun getChannelName(): String?

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context
        // Throws UninitializedPropertyAccessException if called before attachBaseContext has run,
        // since the field is lateinit.
        fun getContext(): Context {
            return context
        }

        @SuppressLint("StaticFieldLeak")
        private lateinit var application: BaseApplication
        fun setContext(context: Context) {
            this.context = context
        }

        fun setApplication(application: BaseApplication) {
            this.application = application
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so getContext already works when onCreate's
        // initializers run.
        setContext(base)
        setApplication(this)
    }

    override fun onCreate() {
        super.onCreate()

        LoggerInitializer.init()
        //Toast初始化
        ToastUtils.init(this)
        ToastUtils.setDebug(false)

        MMKV.initialize(this)

        StartupInitializer.init(this)

        configAutoSize()
        initChannel()
        initAdSdk()
        initPrivacyTasks()
    }

    /**
     * 自定义的AutoSize的配置项
     */
    private fun configAutoSize() {
        AutoSizeConfig.getInstance().apply {
            setCustomFragment(true)
            setExcludeFontScale(true)
            setLog(false)
            setDesignWidthInDp(375)
            // Subunit (MM) scaling uses its own design size, independent of the 375 dp design
            // width set above.
            unitsManager.setDesignSize(1626f, 750f)
            unitsManager.setSupportSubunits(Subunits.MM)
        }
    }

    private fun initChannel() {
        val channelName = getChannelName()

        // A null or empty name falls back to the fixed test channel.
        if (channelName.isNullOrEmpty()) {
            ChannelManager.getInstance().init(this, "examplechannel_test")
        } else {
            ChannelManager.getInstance().init(this, channelName)
        }

        // decodeBool returns false for a key never written, so the OAID request is skipped until
        // the flag is stored as true.
        if (MMKV.defaultMMKV().decodeBool("privacy_status")) {
            ChannelManager.getInstance().requestOaid(this)
        }
    }

    private fun initAdSdk() {
        AdSurgeSdkUtils.initSdk(this)
    }

    private fun initPrivacyTasks() {
        if (MMKV.defaultMMKV().decodeBool("privacy_status")) {
            OneKeyLoginHelper.init2(BaseApplication.getContext())
        }
    }
}
