/*
 * Extensions that read this app's PackageInfo through the overload each API level supports, and
 * test whether this activity's class is at the top of the current task.
 */
package com.lorvirix.leplay.core.base.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * 获取当前应用的 PackageInfo
 */
fun Context.getPackageInfoCompat(): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }
}

/**
 *当前栈顶是否是自己
 */
fun Activity.isTopActivity(): Boolean {
    val am: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only the first task is requested; matching is by class name, so another instance of the same
    // activity class also counts as on top.
    val taskInfo = am.getRunningTasks(1)
    if (!taskInfo.isNullOrEmpty()) {
        val topActivity = taskInfo[0].topActivity
        if (topActivity?.className == this.javaClass.name) { // 说明它已经启动了
            return true
        }
    }
    return false
}
