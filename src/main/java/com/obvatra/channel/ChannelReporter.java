/*
 * Writes each channel event or share target as one info line under the "channel" log tag; nothing
 * is sent or stored.
 */
package com.obvatra.channel;

import android.util.Log;

/**
 * Reports the events and share targets of channels that neither the "douyin_" tracker nor the "kuaishou_"
 * helper handles. The app names no endpoint for them, so each report goes to the "channel" log with the OAID
 * and channel it was made under.
 */
public class ChannelReporter {

    public void report(String oaid, String channel, String event) {
        Log.i("channel", "report event: " + event + " channel: " + channel + " oaid: " + oaid);
    }

    /**
     * Uses the same line format as report, with the target URL in place of the event.
     */
    public void reportTarget(String oaid, String channel, String url) {
        Log.i("channel", "report target: " + url + " channel: " + channel + " oaid: " + oaid);
    }
}
