/*
 * Writes Android log messages gated by FlagConfig flags. verbose depends on logEnabled, while
 * debug and warn depend on debugMode. Each call joins its arguments into one message.
 */
package app.util;

import android.util.Log;

import app.login.config.FlagConfig;

public class SdkLog {
    // Joins all arguments, each followed by "**".
    private static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            try {
                for (Object obj : args) {
                    sb.append(obj);
                    sb.append("**");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static void verbose(String tag, Object... args) {
        if (FlagConfig.logEnabled) {
            Log.v(tag, join(args));
        }
    }

    public static void debug(String tag, Object... args) {
        if (FlagConfig.debugMode) {
            Log.d(tag, join(args));
        }
    }

    public static void warn(String tag, Object... args) {
        if (FlagConfig.debugMode) {
            Log.w(tag, join(args));
        }
    }
}
