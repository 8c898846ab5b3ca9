/*
 * Walks the main shell's bottom tabs in the order Mall, Mine, Home. A label unique to each page is
 * expected to appear and to disappear as the tabs change. The Mine badge under nav_view is checked
 * both at start and after the round trip, so switching tabs must not clear it.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the main shell's Home / Mall / Mine tabs, and the Mine tab's red badge. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void tabsSwitchAndMineShowsItsBadge() throws Exception {
        app.signIn("13900000001");
        Activity main = app.tap(app.launch(), "同意");
        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(AppRule.find(main, "推荐"));
        // a new user has not signed in today at the backend: the task center is open, so Mine carries the badge
        View badge = main.findViewById(R.id.nav_view).findViewById(R.id.view_badge);
        assertTrue(badge.isShown());

        app.tapItem(main, "商城");
        // Once the Mall tab is shown, "推荐" must be gone from the whole activity, not just hidden
        // behind the new tab.
        assertEquals(null, AppRule.find(main, "推荐"));
        app.tapItem(main, "我的");
        assertNotNull(AppRule.texts(main), AppRule.find(main, "设置"));
        app.tapItem(main, "首页");
        assertNotNull(AppRule.find(main, "推荐"));
        assertEquals(null, AppRule.find(main, "设置"));
        // The same badge view is checked again, so it must stay visible after the round trip
        // through the tabs.
        assertTrue(badge.isShown());
    }
}
