/*
 * Checks whether the caller runs in the main process by finding this pid among running app
 * processes and comparing that entry's name with the package name.
 */
package com.lorvirix.leplay.core.base.utils

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {
    fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == pid) {
                return context.packageName == info.processName
            }
        }
        // A pid that is not in the list means false.
        return false
    }
}
