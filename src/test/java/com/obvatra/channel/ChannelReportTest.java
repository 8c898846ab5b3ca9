/*
 * Launches the app, agrees at the splash, and checks that the logs ShadowLog captured under the
 * tag channel include the exact session report line.
 */
package com.obvatra.channel;

import static org.junit.Assert.assertTrue;

import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J32: the app's channel and its events are reported (this device gives no OAID). */
@RunWith(RobolectricTestRunner.class)
public class ChannelReportTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void aNewSessionIsReportedUnderTheAppsChannel() throws Exception {
        app.tap(app.launch(), "同意");
        // The match is on the whole message, so any change to its wording or to the channel fails
        // the test.
        assertTrue(ShadowLog.getLogsForTag("channel").stream().anyMatch(log ->
                log.msg.equals("report event: NewSessionDialog channel: examplechannel_test oaid: ")));
    }
}
