/*
 * Application entry point: Hilt injects through the generated Hilt_LePlayApp base, and onCreate
 * registers the generated route tables by hand before starting ARouter.
 */
package com.obvatra.mirora

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class LePlayApp : Hilt_LePlayApp() {

    /**
     * Built without channel flavours, so the app is the test channel's, the one BaseApplication
     * also falls back to.
     */
    override fun getChannelName(): String = "examplechannel_test"

    override fun onCreate() {
        super.onCreate()
        registerRouteTables()
        ARouter.init(this)
    }

    /**
     * ARouter.init finds the route tables by scanning the APK's dex, which a JVM host has none of.
     * They are handed over here as ARouter's register plugin does, through LogisticsCenter's
     * register; before init, so that init already resolves ARouter's own interceptor service.
     */
    private fun registerRouteTables() {
        // isAccessible lets the call through whatever visibility register has, and invoke gets a
        // null receiver, so register is called as a static method. Six modules times Root and
        // Providers give twelve class names, such as ARouter$$Root$$login, with the Kotlin escapes
        // producing literal dollar signs.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("arouterapi", "control", "coredata", "game_detail", "login", "main")) {
            for (table in listOf("Root", "Providers")) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table\$\$$module")
            }
        }
    }
}
