/*
 * Stand-in for Kuaishou's channel reader (com.kwai.monitor.payload.TurboHelper, not served here): the channel is
 * read from the installed package, which an app run here doesn't carry, so it answers no channel (null).
 */
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
