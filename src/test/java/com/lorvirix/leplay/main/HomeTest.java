/*
 * Checks that the home page shows category tabs and feed modules from the test server. It then
 * opens a game from the "新游" tab. The test expects the tapped item to open GameDetailActivity,
 * carrying the game's id as an int extra along with its description.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.lorvirix.leplay.game.detail.GameDetailActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: the home's category tabs and feed modules come from the backend; a tapped game opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void tabsAndModulesFromTheBackendAndATapOpensTheGame() throws Exception {
        app.signIn("13900000001");
        Activity main = app.tap(app.launch(), "同意");
        // The page's text is captured once and passed as the failure message, so a missing label
        // reports everything that was on screen.
        String home = AppRule.texts(main);
        assertNotNull(home, AppRule.find(main, "新游"));
        assertNotNull(home, AppRule.find(main, "今日推荐"));
        assertNotNull(home, AppRule.find(main, "星海远征"));

        app.tapItem(main, "新游");
        assertNotNull(AppRule.texts(main), AppRule.find(main, "新游上架"));
        Activity detail = app.tapItem(main, "迷雾侦探");
        assertEquals(GameDetailActivity.class, detail.getClass());
        // A default of 0 makes a missing extra fail the check, instead of matching by accident.
        assertEquals(102, detail.getIntent().getIntExtra("game_id", 0));
        assertNotNull(AppRule.texts(detail), AppRule.find(detail, "剧情解谜游戏，全程鼠标操作。"));
    }
}
