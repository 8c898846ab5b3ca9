/*
 * Stand-in for the attribution SDK's facade (ByteDance AppLog, called here under the app's own names; not served):
 * it accepts the configuration and the OAID listeners and reports nothing anywhere. This device gives no OAID, so
 * the listeners are kept but never told. Only the members the app calls.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Tracker {
    private static final List<TrackerTask> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean debug;

    private Tracker() {
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, AppConfig appConfig) {
        if (debug) {
            Log.d("Tracker", "init app " + appConfig.appId + " channel " + appConfig.channel);
        }
    }

    /** Readies the OAID read; there is none to read here. */
    public static void prepare() {
    }

    public static void addListener(TrackerTask task) {
        listeners.add(task);
    }

    public static void removeListener(TrackerTask task) {
        listeners.remove(task);
    }
}
