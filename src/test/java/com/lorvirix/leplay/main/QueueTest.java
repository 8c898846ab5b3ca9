package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;
import com.lorvirix.leplay.game.detail.GameDetailActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(true, place >= 1 && place <= 4);

        detail.findViewById(R.id.btn_exit).performClick();
        app.tap(detail, "退出排队");
        assertNull(AppRule.find(detail, "共4人排队"));
        // the queue would have handed out a machine by now: having quit, the user stays on the game's page
        AppRule.settle(detail);
        AppRule.settle(detail);
        assertEquals(detail, app.follow(detail));
        assertNotNull(AppRule.find(detail, "开始游戏"));
    }
}
