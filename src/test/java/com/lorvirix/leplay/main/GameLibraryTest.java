/*
 * Enlarges the test server's catalogue of type "2" games, then walks the game library tab. It
 * checks each type's game list and the paging of a long list. The server data is edited through
 * AppRule.field before sign-in and launch, so the app sees the larger list from its first request.
 * It then switches between types and scrolls the right-hand list to its end to pull further pages.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: the game library tab: the backend's game types, a type's games page by page, more as the list ends. */
@RunWith(RobolectricTestRunner.class)
public class GameLibraryTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void typesAndTheirGamesPageByPage() throws Exception {
        // the backend holds 11 more games of type 2 (策略经营), 13 in all: a first page of 10 and a second of 3
        JsonObject data = (JsonObject) AppRule.field(app.server, "data");
        // Ids 301 to 311 make 11 new games, one per pass.
        for (int id = 301; id <= 311; id++) {
            // A deep copy of entry 3 is used as the template, so changing ID and name does not
            // alter the original entry the copy was taken from.
            JsonObject game = data.getAsJsonArray("games").get(3).getAsJsonObject().deepCopy();
            game.addProperty("ID", id);
            game.addProperty("name", "农场 " + id);
            data.getAsJsonArray("games").add(game);
            // Registering the id under type "2" is what places the copied game in that type's
            // list. Adding it to "games" alone would not.
            data.getAsJsonObject("type_games").getAsJsonArray("2").add(id);
        }

        app.signIn("13900000001");
        Activity main = app.tapItem(app.tap(app.launch(), "同意"), "游戏库");
        assertNotNull(AppRule.texts(main), AppRule.find(main, "动作冒险"));
        assertNotNull(AppRule.find(main, "星海远征")); // the first type's games

        app.tapItem(main, "休闲解谜");
        assertNotNull(AppRule.texts(main), AppRule.find(main, "迷雾侦探"));
        // A game from the first type must be gone, which shows that the list was replaced rather
        // than appended to.
        assertNull(AppRule.find(main, "星海远征"));

        app.tapItem(main, "策略经营");
        RecyclerView games = main.findViewById(R.id.recycler_view_right);
        // the list ends in its load-state row
        assertEquals(10, games.getAdapter().getItemCount() - 1);
        // Scrolling to the last row twice, settling each time, gives the list room to load the
        // second page of 3 and then reach its final state.
        for (int i = 0; i < 2; i++) {
            games.scrollToPosition(games.getAdapter().getItemCount() - 1);
            AppRule.settle(games);
        }
        // 10 + 3 = 13 games, again counting every row but the load-state one.
        assertEquals(13, games.getAdapter().getItemCount() - 1);
        assertNotNull(AppRule.find(main, "农场 311"));
        assertNotNull(AppRule.find(main, "No more data"));
    }
}
