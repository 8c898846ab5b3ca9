/*
 * Covers the settings page and the pages under it: logout, about, the personalised switch,
 * real-name verification, account cancellation, and the game-account assistant. The settings
 * helper signs in with a profile, opens Mine, and taps "设置". Several tests reopen an entry from
 * the same settings activity to check that a change outlived the page that made it.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import app.core.model.TokenStore;
import app.core.model.UserInfoStore;
import com.lorvirix.leplay.main.ui.activity.AssistantManagementActivity;
import com.lorvirix.leplay.main.ui.activity.account.EditAccountNumberActivity;
import com.lorvirix.leplay.main.ui.setting.SystemSettingActivity;
import com.lorvirix.leplay.main.ui.setting.about.AboutUsActivity;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationActivity;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationInfoActivity;
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelActivity;
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelResultActivity;
import com.lorvirix.leplay.main.ui.setting.personalized.PersonalizedContentRecommendationActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10 settings, J11 about us, J12 personalised switch, J13 real name, J14 cancellation, J15 game-account assistant. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule public final AppRule app = new AppRule();

    private Activity settings(String phone) throws Exception {
        app.signInWithProfile(phone);
        Activity mine = app.tapItem(app.follow(app.tap(app.launch(), "同意")), "我的");
        return app.tapItem(mine, "设置");
    }

    @Test
    public void settingsListAndLogOutClearsTheAccount() throws Exception {
        Activity settings = settings("13900000081");
        assertEquals(SystemSettingActivity.class, settings.getClass());
        String texts = AppRule.texts(settings);
        // Each entry is looked for in the page's combined text, and the full text is given as the
        // failure message.
        for (String item : new String[] {"上号助手", "隐私政策", "充值协议", "个性化内容推荐", "注销账号", "实名认证", "关于我们"}) {
            assertTrue(texts, texts.contains(item));
        }
        settings.findViewById(R.id.btn_logout).performClick();
        // The activity started by logout is inspected before follow is called, which pins down
        // that MainActivity is what gets started.
        assertEquals(MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(settings).peekNextStartedActivity().getComponent().getClassName());
        // back on main, logged out: the app asks to log in again
        assertTrue(app.follow(settings).getClass().getName().contains("OneKey"));
        // After logout the token is an empty string, not null, and the user info is null.
        assertEquals("", TokenStore.INSTANCE.getToken());
        assertNull(UserInfoStore.INSTANCE.getUserInfo());
    }

    @Test
    public void aboutUsShowsVersionAndTheBackendsQq() throws Exception {
        Activity about = app.tapItem(settings("13900000082"), "关于我们");
        assertEquals(AboutUsActivity.class, about.getClass());
        String texts = AppRule.texts(about);
        assertTrue(texts, texts.contains("版本 1.0.0"));
        assertTrue(texts, texts.contains("客服QQ：100000002"));
    }

    @Test
    public void personalisedSwitchIsKept() throws Exception {
        Activity settings = settings("13900000083");
        Activity page = app.tapItem(settings, "个性化内容推荐");
        assertEquals(PersonalizedContentRecommendationActivity.class, page.getClass());
        CompoundButton toggle = page.findViewById(R.id.personalized_switch);
        // A new user starts with the switch off.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        page.finish();
        // The first page is finished and the entry is opened again, so the checked state must come
        // from stored data rather than the old view.
        Activity again = app.tapItem(settings, "个性化内容推荐");
        assertTrue(((CompoundButton) again.findViewById(R.id.personalized_switch)).isChecked());
    }

    @Test
    public void realNameFormSubmitsAndTheInfoIsShown() throws Exception {
        Activity settings = settings("13900000084");
        Activity form = app.tapItem(settings, "实名认证");
        assertEquals(AuthenticationActivity.class, form.getClass());
        app.tap(form, "提交");
        // With both fields empty, the name check fires first.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        app.type(form, "请输入真实姓名", "张三");
        app.type(form, "请输入身份证号", "110101199001011234");
        app.tap(form, "提交");
        assertNotNullDialogShowing("认证成功");
        // The dialog is dismissed and the form settled before the check, so the form finishing
        // must follow from dismissing the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        AppRule.settle(form);
        assertTrue(form.isFinishing());
        // After verification, the same entry opens the info page instead of the form.
        Activity info = app.tapItem(settings, "实名认证");
        assertEquals(AuthenticationInfoActivity.class, info.getClass());
        assertTrue(AppRule.texts(info), AppRule.texts(info).contains("张三"));
    }

    /**
     * A null dialog fails the assertTrue before any field is touched. The message is then read
     * from the result text view by its id.
     */
    private static void assertNotNullDialogShowing(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        android.widget.TextView message = dialog.findViewById(R.id.dialog_authentication_result_tv);
        assertEquals(text, message.getText().toString());
    }

    @Test
    public void cancellationIsSubmittedThenWithdrawn() throws Exception {
        Activity settings = settings("13900000085");
        Activity confirm = app.tapItem(settings, "注销账号");
        assertEquals(AccountCancelActivity.class, confirm.getClass());
        Activity submitted = app.tap(confirm, "确认注销");
        assertEquals(AccountCancelResultActivity.class, submitted.getClass());
        assertTrue(AppRule.texts(submitted).contains("注销申请已提交，冷静期结束后将完成注销。"));
        // while the application stands, the settings entry opens it again
        assertEquals(AccountCancelResultActivity.class, app.tapItem(settings, "注销账号").getClass());
        app.tap(submitted, "撤回申请");
        assertEquals("已撤回注销申请", ShadowToast.getTextOfLatestToast());
        assertTrue(submitted.isFinishing());
        // After the withdrawal, the entry is back to the confirmation page.
        assertEquals(AccountCancelActivity.class, app.tapItem(settings, "注销账号").getClass());
    }

    @Test
    public void gameAccountsAreAddedEditedAndDeleted() throws Exception {
        Activity settings = settings("13900000086");
        Activity list = app.tapItem(settings, "上号助手");
        assertEquals(AssistantManagementActivity.class, list.getClass());
        list.findViewById(R.id.add_account).performClick();
        Activity edit = app.follow(list);
        assertEquals(EditAccountNumberActivity.class, edit.getClass());
        edit.findViewById(R.id.game_select_area).performClick();
        // Settling after the tap lets the game picker dialog appear before tapInDialog chooses a
        // game.
        AppRule.settle(edit);
        app.tapInDialog(edit, "迷雾侦探");
        app.type(edit, "请输入账号", "player1");
        app.type(edit, "请输入密码", "secret1");
        app.tap(edit, "保存");
        assertTrue(edit.isFinishing());

        // The list is reopened from settings so that it reflects the saved account.
        list = app.tapItem(settings, "上号助手");
        assertTrue(AppRule.texts(list), AppRule.texts(list).contains("迷雾侦探") && AppRule.texts(list).contains("player1"));
        RecyclerView rows = list.findViewById(R.id.assistant_list);
        // Editing uses row 0, the only account saved so far.
        rows.getChildAt(0).findViewById(R.id.assistant_edit).performClick();
        edit = app.follow(list);
        assertEquals("player1", ((android.widget.EditText) edit.findViewById(R.id.account_input)).getText().toString());
        // The field is named by its current text, player1, where other calls here name a field by
        // its hint.
        app.type(edit, "player1", "player2");
        app.tap(edit, "保存");

        list = app.tapItem(settings, "上号助手");
        // player2 present and player1 absent show that the edit replaced the account instead of
        // adding a second one.
        assertTrue(AppRule.texts(list), AppRule.texts(list).contains("player2") && !AppRule.texts(list).contains("player1"));
        ((RecyclerView) list.findViewById(R.id.assistant_list)).getChildAt(0).findViewById(R.id.assistant_delete).performClick();
        // Settling lets the delete finish before the list is opened again to confirm player2 is
        // gone.
        AppRule.settle(list);
        assertFalse(AppRule.texts(app.tapItem(settings, "上号助手")).contains("player2"));
    }
}
