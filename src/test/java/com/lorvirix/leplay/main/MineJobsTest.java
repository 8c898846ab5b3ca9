/*
 * Tests the Mine tab and the pages it opens: the profile summary, the message center, code
 * redemption and the test page. The mine helper signs in with a stored profile, launches the app,
 * follows through the "同意" step, and selects "我的". One test sets up state before launch by calling
 * the test server over HTTP. The static webView helper is also used by QueueTest.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import app.core.model.UserInfoStore;
import com.lorvirix.leplay.core.model.user.UserInfo;
import com.lorvirix.leplay.main.ui.TestActivity;
import com.lorvirix.leplay.main.ui.activity.RedemptionCodeActivity;
import com.lorvirix.leplay.main.ui.activity.message.MessageCenterActivity;
import com.lorvirix.leplay.main.ui.web.WebActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7 mine, J8 message center, J9 redeem code, J20 test page: the Mine tab and the entries on it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    @Rule public final AppRule app = new AppRule();

    /**
     * Sign-in happens before launch so the first screens already see the profile. Follow is
     * applied to the activity "同意" returns before "我的" is selected.
     */
    private Activity mine(String phone) throws Exception {
        app.signInWithProfile(phone);
        return app.tapItem(app.follow(app.tap(app.launch(), "同意")), "我的");
    }

    @Test
    public void mineShowsProfileTimeLeftAndRecentGames() throws Exception {
        UserInfo user = app.signInWithProfile("13900000071");
        // a game played before: the backend keeps it among the user's recent games
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(app.server.baseUrl() + "/api/v2/cloud_pc/app/game/game_add_often/" + user.getUserId() + "/102").build()).execute().close();
        Activity main = app.tapItem(app.follow(app.tap(app.launch(), "同意")), "我的");
        String texts = AppRule.texts(main);
        // The phone is masked to its first three and last four digits: 13900000071 shows as
        // 139****0071.
        assertTrue(texts, texts.contains("139****0071"));
        assertTrue(texts, texts.contains(user.getNickName()));
        assertTrue(texts, texts.contains("0小时0分钟"));
        // the backend's messages are unread: the message icon carries the red badge
        assertTrue(main.findViewById(R.id.fragment_container_view).findViewById(R.id.view_badge).isShown());
        // recently played: the game's picture, one per game played
        androidx.recyclerview.widget.RecyclerView recent = main.findViewById(R.id.recycler_view_new_play);
        assertTrue(recent.isShown());
        // One recorded game gives exactly one picture in the recent list.
        assertEquals(1, recent.getAdapter().getItemCount());
        // The first adapter item must be the game recorded over HTTP above.
        assertEquals("迷雾侦探", ((com.lorvirix.leplay.main.ui.mine.adapter.NewPlayAdapter) recent.getAdapter()).getItem(0).getGame().getName());
    }

    @Test
    public void messageCenterListsTheBackendsMessages() throws Exception {
        Activity main = mine("13900000072");
        main.findViewById(R.id.iv_system_message).performClick();
        Activity messages = app.follow(main);
        assertEquals(MessageCenterActivity.class, messages.getClass());
        assertTrue(AppRule.texts(messages), AppRule.texts(messages).contains("欢迎来到云游戏，新用户赠送 60 分钟时长。"));
        // The message list must hold exactly two entries.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) messages.findViewById(R.id.recycler_view_message)).getAdapter().getItemCount());
    }

    @Test
    public void redeemCodeConvertsAValidCodeAndRefusesAnEmptyOne() throws Exception {
        Activity redeem = app.tapItem(mine("13900000073"), "兑换码");
        assertEquals(RedemptionCodeActivity.class, redeem.getClass());
        // The empty submit comes first, so the free time read afterwards is the value before any
        // successful redemption.
        app.tap(redeem, "立即兑换");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        long before = UserInfoStore.INSTANCE.getUserInfo().getFreeTime();
        app.type(redeem, "请输入兑换码", "WELCOME2024");
        app.tap(redeem, "立即兑换");
        assertEquals("兑换成功，获得60分钟时长", ShadowToast.getTextOfLatestToast());
        // A successful redemption clears the code field.
        assertEquals("", ((EditText) redeem.findViewById(R.id.edit_redemption_code)).getText().toString());
        // The toast promises 60 minutes and the stored free time grows by 3600 = 60 × 60, so the
        // field counts seconds.
        assertEquals(before + 3600, UserInfoStore.INSTANCE.getUserInfo().getFreeTime());
    }

    @Test
    public void testPageOpensATypedUrl() throws Exception {
        Activity test = app.tapItem(mine("13900000074"), "测试页面");
        assertEquals(TestActivity.class, test.getClass());
        // The URL points at the test server, so loading it needs no outside network.
        String url = app.server.baseUrl() + "/pay/none";
        app.type(test, "请输入网址", url);
        Activity web = app.tap(test, "打开网页");
        assertEquals(WebActivity.class, web.getClass());
        // The WebActivity must load exactly the typed URL, unchanged.
        assertEquals(url, org.robolectric.Shadows.shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The page's WebView. */
    static android.webkit.WebView webView(android.view.View view) {
        return AppRule.first(view, android.webkit.WebView.class, w -> true);
    }
}
