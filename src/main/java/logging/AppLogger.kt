/*
 * Sends every message to Android's Log under the LePlay tag at verbose, debug, info, warn or error
 * level. The long-named methods forward to the short ones, and a null message is logged as the
 * text null.
 */
package logging

import android.util.Log

/** The app's log facade: every level goes to logcat under one tag. */
object AppLogger {
    private const val TAG = "LePlay"

    @JvmStatic
    fun verbose(message: Any?) { Log.v(TAG, message.toString()) }

    @JvmStatic
    fun d(message: Any?) { Log.d(TAG, message.toString()) }

    @JvmStatic
    fun debug(message: Any?) = d(message)

    @JvmStatic
    fun log(message: Any?) = d(message)

    @JvmStatic
    fun i(message: Any?) { Log.i(TAG, message.toString()) }

    @JvmStatic
    fun info(message: Any?) = i(message)

    @JvmStatic
    fun warn(message: Any?) { Log.w(TAG, message.toString()) }

    @JvmStatic
    fun e(message: Any?) { Log.e(TAG, message.toString()) }

    @JvmStatic
    fun error(message: Any?) = e(message)
}
