/*
 * Writes SDK messages to the Android log under one tag, with one static method per level. Each
 * call emits three entries at the same level: a separator line, the message, and the separator
 * again.
 */
package com.norlevio.sdk.core;

import android.util.Log;

public class FlameLogger {

    /**
     * All four methods share this tag, so filtering the log on FlameSDK shows every message they
     * write.
     */
    public static final String TAG = "FlameSDK";

    public static void d(String msg) {
        Log.d(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.d(TAG, msg);
        Log.d(TAG, "------------------------- Flame SDK Log -------------------------");
    }

    public static void e(String msg) {
        Log.e(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.e(TAG, msg);
        Log.e(TAG, "------------------------- Flame SDK Log -------------------------");
    }

    public static void i(String msg) {
        Log.i(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.i(TAG, msg);
        Log.i(TAG, "------------------------- Flame SDK Log -------------------------");
    }

    public static void w(String msg) {
        Log.w(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.w(TAG, msg);
        Log.w(TAG, "------------------------- Flame SDK Log -------------------------");
    }

}
