/*
 * Covers the play queue on a game's detail page. The first test starts a game, reads the queue
 * total and the user's place, quits through the exit button and its confirmation, and checks that
 * no play page follows. The second test edits the test server's data before launch so the queue's
 * pay entrance is a web one and the queue is long. It then opens the pay sheet through fast play,
 * checks its URL, and sends the page's use_card message through the JavaScript bridge, which
 * should lead to KaoPuYunActivity.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.lorvirix.leplay.control.KaoPuYunActivity;
import com.lorvirix.leplay.game.detail.GameDetailActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J19: playing a game queues at the dispatch server; the queue dialog shows the place, and quitting leaves the queue. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void queueShowsThePlaceAndQuitLeavesIt() throws Exception {
        app.signIn("13900000001");
        app.storeProfile();
        Activity detail = app.tapItem(app.tap(app.launch(), "同意"), "星海远征");
        assertEquals(GameDetailActivity.class, detail.getClass());
        app.tap(AppRule.onTop(detail), "开始游戏");
        // the dispatch stand-in queues the user behind 3 others
        assertNotNull(AppRule.texts(detail), AppRule.find(detail, "共4人排队"));
        int place = Integer.parseInt(((TextView) detail.findViewById(R.id.tv_queue_wait_num)).getText().toString());
        // The place is only checked against the range 1 to 4, since the total is the only number
        // asserted exactly.
        assertEquals(true, place >= 1 && place <= 4);

        detail.findViewById(R.id.btn_exit).performClick();
        // Quitting takes two steps: the exit button, then the dialog's confirmation.
        app.tap(detail, "退出排队");
        assertNull(AppRule.find(detail, "共4人排队"));
        // the queue would have handed out a machine by now: having quit, the user stays on the game's page
        AppRule.settle(detail);
        AppRule.settle(detail);
        assertEquals(detail, app.follow(detail));
        assertNotNull(AppRule.find(detail, "开始游戏"));
    }

    /** J18: with no channel ready the fast-play tap opens the queue's web pay entrance in a bottom sheet; a card used there jumps the queue. */
    @Test
    public void fastPlayOpensThePaySheetAndItsCardJumpsTheQueue() throws Exception {
        // the queue's pay entrance (position 49) is a web one, and the queue is long
        JsonObject data = (JsonObject) AppRule.field(app.server, "data");
        // Entry 1 of pay_entrances is changed in place, so the change only reaches the app because
        // it happens before sign-in and launch.
        data.getAsJsonArray("pay_entrances").get(1).getAsJsonObject().addProperty("pay_kind", 2);
        // 100 ahead plus the user gives the "共101人排队" total checked below.
        data.getAsJsonObject("queue").addProperty("ahead", 100);
        String userId = app.signInWithProfile("13900000002").getUserId();
        Activity detail = AppRule.onTop(app.tapItem(app.tap(app.launch(), "同意"), "星海远征"));
        app.tap(detail, "开始游戏");
        assertNotNull(AppRule.texts(detail), AppRule.find(detail, "共101人排队"));

        detail.findViewById(R.id.layout_fast_play).performClick();
        AppRule.settle(detail);
        // Searching the whole decor view finds the sheet's WebView even though it is outside the
        // activity's content area.
        WebView page = MineJobsTest.webView(detail.getWindow().getDecorView());
        assertNotNull("no pay sheet", page);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        // The user id is followed by "&", so a longer id sharing the same prefix would not match
        // and more parameters must follow.
        assertTrue(url, url.startsWith(app.server.baseUrl() + "/pay/entrance49?from=app&userid=" + userId + "&"));
        assertTrue(url, url.contains("&position=49&"));

        // the page reports a card used, as its script does through the bridge: the sheet closes and the queue is jumped
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("android");
        // Reflection calls setInfo exactly as the page's script would, without needing a typed
        // reference to the bridge class.
        bridge.getClass().getMethod("setInfo", String.class).invoke(bridge, "{\"cmd\":\"use_card\"}");
        AppRule.settle(detail);
        assertFalse(page.isShown());
        Activity play = detail;
        // follow is retried at most 10 times, so a queue that never admits the user ends in a
        // failed assertion rather than a hang.
        for (int i = 0; i < 10 && !(play instanceof KaoPuYunActivity); i++) play = app.follow(detail);
        assertEquals(AppRule.texts(play), KaoPuYunActivity.class, play.getClass());
    }
}
