package com.lorvirix.leplay.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.core.model.UserInfoStore;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import app.event.session.ConnectFailedEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.ShanYanOneKeyActivity;
import com.lorvirix.leplay.game.detail.ui.dialog.CloudGameLogoutDialog;
import com.lorvirix.leplay.game.detail.ui.dialog.CloudGameReconnectDialog;
import com.lorvirix.leplay.game.detail.ui.dialog.NotFoundAccountDialog;
import com.lorvirix.leplay.main.MainActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J23: a game's page from home; play's checks, the queue, and a running session's reconnect and log-out. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void pageShowsTheBackendsGameAndPlayLogsInThenQueues() throws Exception {
        // a fresh install: no user kept from an earlier test in this JVM
        UserInfoStore.INSTANCE.clearUserInfo();
        // the login page the new session opens: the user backs out of it
        Activity page = app.tap(app.launch(), "同意");
        page.onBackPressed();
        app.tap(open(com.lorvirix.leplay.login.ui.LoginActivity.class), "手机号登录");
        open(com.lorvirix.leplay.login.ui.LoginActivity.class).findViewById(com.lorvirix.leplay.login.R.id.iv_back).performClick();
        Activity detail = AppRule.onTop(app.tapItem(open(MainActivity.class), "星海远征"));
        assertEquals(GameDetailActivity.class, detail.getClass());
        String texts = AppRule.texts(detail);
        for (String s : new String[] {"星海远征", "热门", "单机", "驾驶星舰穿越未知星域", "一款太空探索与舰队经营游戏，支持键鼠与手柄。", "游戏截图"}) {
            assertTrue(texts, texts.contains(s));
        }
        // logged out: play opens the login; one-key login brings the user back
        Activity login = app.tap(detail, "开始游戏");
        assertEquals(ShanYanOneKeyActivity.class, login.getClass());
        oneKeyLogin(login);
        AppRule.onTop(detail);
        app.tap(detail, "开始游戏");
        assertTrue(AppRule.texts(detail), AppRule.texts(detail).contains("共4人排队"));
    }

    @Test
    public void aRunningSessionOffersReconnectSwitchAndLogout() throws Exception {
        oneKeyLogin(app.tap(app.launch(), "同意"));
        Activity main = open(MainActivity.class);
        Activity detail = AppRule.onTop(app.tapItem(main, "星海远征"));
        app.tap(detail, "开始游戏");
        // the queue advances and the backend hands out a machine: the play screen opens
        com.lorvirix.leplay.control.PlaySessionTest.playScreen(app, detail);
        // another game's play finds the session and offers to switch
        Activity other = AppRule.onTop(app.start(new android.content.Intent(detail, GameDetailActivity.class).putExtra("game_id", 102)));
        app.tap(other, "开始游戏");
        assertTrue(AppRule.texts(other), AppRule.texts(other).contains("检测到你有其他游戏正在进行，是否切换到迷雾侦探?"));
        assertNotNull(shown(other, CloudGameReconnectDialog.class));
        // the session's own game offers reconnect and log-out (which asks first) instead of play
        Activity same = AppRule.onTop(app.start(new android.content.Intent(detail, GameDetailActivity.class).putExtra("game_id", 101)));
        assertNotNull(AppRule.find(same, "重新连接"));
        assertEquals(null, AppRule.find(same, "开始游戏"));
        app.tap(same, "下机");
        assertNotNull(shown(same, CloudGameLogoutDialog.class));
        // the dialog's cancel keeps the session; its 下机 logs the machine off
        app.tapItem(same, "取消");
        assertEquals(null, shown(same, CloudGameLogoutDialog.class));
        assertNotNull(AppRule.find(same, "重新连接"));
        app.tap(same, "下机");
        app.tapItem(same, "下机");
        assertNotNull(AppRule.texts(same), AppRule.find(same, "开始游戏"));
    }

    @Test
    public void runningOutOfTimeAsksToPayAndARotationClosesTheAsk() throws Exception {
        oneKeyLogin(app.tap(app.launch(), "同意"));
        ActivityController<GameDetailActivity> page = Robolectric.buildActivity(GameDetailActivity.class,
                new android.content.Intent(open(MainActivity.class), GameDetailActivity.class).putExtra("game_id", 101)).setup();
        AppRule.onTop(AppRule.settle(page.get()));
        // the dispatch centre closes with run_out_of_time
        EventBus.getDefault().post(new ConnectFailedEvent("run_out_of_time"));
        AppRule.settle(page);
        DialogFragment ask = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("InsufficientBalanceDialog");
        assertTrue(ask.getDialog().isShowing());
        // the recreated page keeps no empty dialog
        AppRule.settle(page.recreate());
        assertEquals(null, page.get().getSupportFragmentManager().findFragmentByTag("InsufficientBalanceDialog"));
    }

    @Test
    public void aGameThatNeedsAnAccountAsksForOne() throws Exception {
        oneKeyLogin(app.tap(app.launch(), "同意"));
        Activity detail = AppRule.onTop(app.start(new android.content.Intent(open(MainActivity.class), GameDetailActivity.class)
                .putExtra("game_id", 103)));
        app.tap(detail, "开始游戏");
        assertNotNull(shown(detail, NotFoundAccountDialog.class));
        assertTrue(AppRule.texts(detail), !AppRule.texts(detail).contains("排队"));
    }

    private void oneKeyLogin(Activity page) throws Exception {
        OneKeyLoginManager.getInstance().getPrivacyCheckBox().setChecked(true);
        app.tap(page, "本机号码一键登录");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    private static Activity open(Class<?> cls) {
        for (Activity a : ActivityUtils.getActivityList()) if (a.getClass() == cls && !a.isFinishing()) return a;
        throw new AssertionError(cls + " not open");
    }

    private static <T extends View> T shown(Activity activity, Class<T> cls) {
        return AppRule.first(activity.getWindow().getDecorView(), cls, View::isShown);
    }
}
