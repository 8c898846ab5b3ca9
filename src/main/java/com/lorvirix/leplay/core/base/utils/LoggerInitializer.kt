/*
 * Turns on ARouter's logging for debuggable builds only.
 */
package com.lorvirix.leplay.core.base.utils

import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.core.base.BaseApplication

/** First thing at start: a debuggable build also logs the router's work (before ARouter.init). */
object LoggerInitializer {
    fun init() {
        // The infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0.
        if (BaseApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            ARouter.openLog()
        }
    }
}
