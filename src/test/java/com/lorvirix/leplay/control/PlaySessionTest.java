/*
 * Gives the other play-screen tests their shared entry point and checks that the engine gets a
 * channel id. play signs in, gets past the launch screen, opens game 101's detail by intent, taps
 * start, and follows activities until a KaoPuYunActivity appears.
 */
package com.lorvirix.leplay.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.briteto.jyengine.WhaleCloud;
import com.lorvirix.leplay.game.detail.GameDetailActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: play on a game's detail → dispatch queue → dev_success → server-room session → the play screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaySessionTest {
    @Rule public final AppRule app = new AppRule();

    /** A logged-in user's play on a game: the play screen opens, its engine started on the server room's session. */
    public static Activity play(AppRule app) throws Exception {
        app.signInWithProfile("13900000011");
        // The launch screen's 同意 tap is followed to its next activity before the detail page is
        // started directly.
        app.follow(app.tap(app.launch(), "同意"));
        Activity detail = app.start(new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("game_id", 101));
        AppRule.onTop(detail);
        app.tap(detail, "开始游戏");
        Activity play = playScreen(app, detail);
        // The screen's texts are the failure message, so a wrong activity shows where the flow
        // stopped.
        assertEquals(AppRule.texts(play), KaoPuYunActivity.class, play.getClass());
        // the stream's first frame hides the game's picture
        for (int i = 0; i < 20 && play.findViewById(R.id.image_view_game_bg).getVisibility() == android.view.View.VISIBLE; i++) AppRule.settle(play);
        return play;
    }

    /** Follows the game's page while the queue advances, until the play screen the session opens (or 20 tries). */
    public static Activity playScreen(AppRule app, Activity detail) throws Exception {
        Activity play = detail;
        // After 20 rounds the last activity is returned even if it is not the play screen, and the
        // caller's class assertion then fails.
        for (int i = 0; i < 20 && !(play instanceof KaoPuYunActivity); i++) play = app.follow(detail);
        return play;
    }

    /**
     * The app asks the machine's use detail on port 11111 of the server room's host; a test run elsewhere on this
     * machine may hold that port, and then the backend stand-in answers it only on its base URL.
     */
    static void assumeMachineQuery(AppRule app) throws Exception {
        // A null machineQuery field on the server makes the assumption false, so the calling test
        // is skipped rather than failed.
        org.junit.Assume.assumeTrue("port 11111 is held by another process", AppRule.field(app.server, "machineQuery") != null);
    }

    @Test
    public void playOpensThePlayScreenOnTheServerRoomSession() throws Exception {
        Activity play = play(app);
        assertEquals(AppRule.texts(play), KaoPuYunActivity.class, play.getClass());
        // The channel id may arrive after the screen opens, so up to 10 settles run before the
        // check.
        for (int i = 0; i < 10 && WhaleCloud.getInstance().getChannelId() == null; i++) AppRule.settle(play);
        assertNotNull(WhaleCloud.getInstance().getChannelId());
    }
}
