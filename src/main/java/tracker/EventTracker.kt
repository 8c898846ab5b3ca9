/*
 * Forwards each event name unchanged to the channel manager's single instance.
 */
package tracker

import com.obvatra.channel.ChannelManager

/**
 * Reports a named app event through the install channel's reporter.
 */
object EventTracker {
    fun track(event: String) {
        ChannelManager.getInstance().reportEvent(event)
    }
}
