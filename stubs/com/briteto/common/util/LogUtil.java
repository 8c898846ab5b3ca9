/*
 * Stand-in for the cloud-stream engine's logger (com.briteto.common.util.LogUtil, not served here), which the
 * engine's bundled file code calls: debug lines to logcat.
 */
package com.briteto.common.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "JyEngine";

    private LogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
