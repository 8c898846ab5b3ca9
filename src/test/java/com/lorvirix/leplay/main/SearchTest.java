/*
 * Opens SearchActivity from the home search bar and checks the "everyone is playing" row and name
 * search. The openSearch helper signs in before launch. The search helper writes the query
 * straight into the field, taps "搜索", and returns the number of results so each test can assert on
 * it.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirix.leplay.game.detail.GameDetailActivity;
import com.lorvirix.leplay.main.ui.activity.SearchActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: search by name from the home's search bar, over the "everyone is playing" row. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule public final AppRule app = new AppRule();

    private Activity openSearch() throws Exception {
        // Signing in before launch means the play-top row is built for this user's membership
        // level.
        app.signIn("13900000001");
        Activity search = app.tapItem(app.tap(app.launch(), "同意"), "搜索");
        assertEquals(SearchActivity.class, search.getClass());
        return search;
    }

    private int search(Activity search, String text) throws Exception {
        ((EditText) search.findViewById(R.id.edit_search)).setText(text);
        app.tap(search, "搜索");
        // The result is the adapter's item count, so 0 means no results.
        return ((RecyclerView) search.findViewById(R.id.recycler_view_search)).getAdapter().getItemCount();
    }

    @Test
    public void findsAGameByNameUnderEveryoneIsPlaying() throws Exception {
        Activity search = openSearch();
        // the backend's play-top list, less its svip game for a user who is not svip
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.recycler_view_everyone_playing)).getAdapter().getItemCount());
        assertNotNull(AppRule.find(search, "方块农场"));
        assertNull(AppRule.find(search, "王城守卫"));

        assertEquals(1, search(search, "星海"));
        // The tap targets the game's description text, which appears inside the single result row.
        Activity detail = app.tapItem(search, "驾驶星舰穿越未知星域");
        assertEquals(GameDetailActivity.class, detail.getClass());
        assertEquals(101, detail.getIntent().getIntExtra("game_id", 0));
    }

    @Test
    public void anUnknownNameFindsNone() throws Exception {
        Activity search = openSearch();
        // An unknown name gives an empty result list.
        assertEquals(0, search(search, "不存在的游戏"));
    }
}
