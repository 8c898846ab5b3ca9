/*
 * Stand-in for the attribution SDK's share reporting (ByteDance, called here under the app's own names; not
 * served): it accepts the share events and sends them nowhere. Only the members the app calls.
 */
package sharestats;

import android.util.Log;

public final class ShareStatistics {
    private ShareStatistics() {
    }

    public static void reportShare(String target, boolean success) {
        Log.i("ShareStatistics", "share " + target + " " + success);
    }

    public static void reportShareTarget(String target, boolean success) {
        Log.i("ShareStatistics", "share target " + target + " " + success);
    }
}
