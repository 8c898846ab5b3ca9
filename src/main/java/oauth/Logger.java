/*
 * Wraps android.util.Log and drops every call unless the static enabled flag is set. Each tag is
 * prefixed with "oauth_", and vararg messages are joined with "|", with throwables printed as full
 * stack traces.
 */
package oauth;

import android.util.Log;

public class Logger {
    private static final String oauthTag = "oauth_";

    /**
     * Defaults to false, so nothing is logged until a caller sets it.
     */
    public static boolean enabled;

    public static void debug(String tag, Object... message) {
        if (!enabled) {
            return;
        }
        final String log = format(tag, message);
        Log.d(getNamespaceTag(tag), log);
    }

    public static void error(String tag, Object... message) {
        if (!enabled) {
            return;
        }
        final String log = format(tag, message);
        Log.e(getNamespaceTag(tag), log);
    }

    public static void info(String tag, Object... message) {
        if (!enabled) {
            return;
        }
        final String log = format(tag, message);
        Log.i(getNamespaceTag(tag), log);
    }

    public static void logException(Throwable t) {
        // Passes "oauth_" as the tag, which getNamespaceTag prefixes again, so the Log tag becomes
        // "oauth_oauth_".
        logThrowable(oauthTag, t);
    }

    public static void logThrowable(String tag, Throwable t) {
        error(tag, t);
    }

    private static String getNamespaceTag(String tag) {
        return oauthTag + tag;
    }

    private static String format(String tag, Object[] message) {
        try {
            if (message == null || message.length == 0) {
                return "";
            }
            // Null items are skipped and an item whose toString throws is left out; for example,
            // ("a", 5) gives "a|5".
            StringBuffer sb = new StringBuffer();
            int count = message.length;
            for (int i = 0; i < count; i++) {
                Object item = message[i];
                if (item == null) {
                    continue;
                }
                if (i != 0) {
                    sb.append("|");
                }
                try {
                    if (item instanceof Throwable) {
                        final Throwable throwable = (Throwable) item;
                        sb.append(Log.getStackTraceString(throwable));
                    } else {
                        sb.append(item.toString());
                    }
                } catch (Exception e) {
                    // skip items that fail to print
                }
            }
            return sb.toString();
        } catch (Throwable t) {
            Log.e(tag, "converArrayToString t: " + t.toString());
            return "converArrayToString null";
        }
    }
}
