/*
 * Stand-in for the channel reader of the attribution SDK (ByteDance's sub-channel reader, called here under the
 * app's own names; not served): the sub-channel is read from the installed package's signing block, which an
 * app run here doesn't carry, so it answers no channel (null).
 */
package channelinfo;

import android.content.Context;

public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
