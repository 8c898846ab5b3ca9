/*
 * Walks a user through the work order screens reached from Mine: it fills and submits the create
 * form, finds the order under the status tabs and replies in its detail chat. It then marks the
 * order closed directly in the server's stored orders and checks that the detail no longer offers
 * the reply field. Toasts and shown texts are the checks, and each tap follows whatever activity
 * it opens.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirix.leplay.main.ui.work.WorkOrderActivity;
import com.lorvirix.leplay.main.ui.work.WorkOrderCreateActivity;
import com.lorvirix.leplay.main.ui.work.WorkOrderDetailActivity;
import com.obvatra.mirora.AppRule;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J16: work orders from the Mine tab: create with type, picture and text, the list by status, the detail chat; a closed order takes no reply. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    @SuppressWarnings("unchecked")
    public void workOrderIsCreatedListedByStatusAndAnswered() throws Exception {
        app.signInWithProfile("13900000091");
        Activity mine = app.tapItem(app.follow(app.tap(app.launch(), "同意")), "我的");
        Activity orders = app.tapItem(mine, "我的工单");
        assertEquals(WorkOrderActivity.class, orders.getClass());

        Activity create = app.tap(orders, "创建工单");
        assertEquals(WorkOrderCreateActivity.class, create.getClass());
        app.type(create, "请输入游戏名称", "迷雾侦探");
        // Choosing the 游戏问题 type changes the form's guidance text, which is checked next.
        app.tapItem(create, "游戏问题");
        assertTrue(AppRule.texts(create).contains("请写明游戏名和出现问题的步骤"));
        // a screenshot picked from the gallery is uploaded to the backend
        ((RecyclerView) create.findViewById(R.id.recycler_view_problem_image)).getChildAt(0).performClick();
        // Clicking the first cell of the picture list started a GET_CONTENT pick for result, which
        // the shadow records instead of opening a picker.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File shot = File.createTempFile("shot", ".jpg");
        // Writes a real 90 by 60 JPEG to disk with the JVM's ImageIO, so the app receives a
        // readable image file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(90, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // Delivers the pick's result with the file's Uri, as the gallery would, and settle then
        // gives the upload time to finish.
        Shadows.shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        AppRule.settle(create);
        // no description: refused before anything is sent
        app.tap(create, "提交");
        assertEquals("请详细描述怎么触发问题，以便我们快速处理", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        app.type(create, "请描述您遇到的问题", "进入第二关时黑屏");
        app.tap(create, "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        // The create screen has finished, so the list is opened again from Mine to show the new
        // order.
        orders = app.tapItem(mine, "我的工单");
        assertTrue(AppRule.texts(orders), AppRule.texts(orders).contains("迷雾侦探"));
        // 已结单 lists closed orders and 未处理 unhandled ones, so a new order shows only under the
        // second.
        app.tapItem(orders, "已结单");
        assertFalse(AppRule.texts(orders), AppRule.texts(orders).contains("迷雾侦探"));
        app.tapItem(orders, "未处理");
        assertTrue(AppRule.texts(orders), AppRule.texts(orders).contains("迷雾侦探"));

        Activity detail = app.tap(orders, "查看详情");
        assertEquals(WorkOrderDetailActivity.class, detail.getClass());
        app.type(detail, "请输入回复内容", "换了网络还是黑屏");
        // The send button is clicked by its id, and settle waits for the reply to be posted and
        // shown.
        detail.findViewById(R.id.btn_send_problem).performClick();
        AppRule.settle(detail);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRule.texts(detail), AppRule.texts(detail).contains("换了网络还是黑屏"));

        // support closes the order (status 3): it is listed as closed, and its detail offers no reply
        ((java.util.List<com.google.gson.JsonObject>) AppRule.field(app.server, "workOrders")).get(0).addProperty("status", 3);
        orders = app.tapItem(app.tapItem(mine, "我的工单"), "已结单");
        assertTrue(AppRule.texts(orders), AppRule.texts(orders).contains("迷雾侦探"));
        detail = app.tap(orders, "查看详情");
        assertTrue(AppRule.texts(detail), AppRule.texts(detail).contains("换了网络还是黑屏"));
        // find skips views that are not shown, so null means the reply field is either absent or
        // hidden.
        assertEquals(null, AppRule.find(detail, "请输入回复内容"));
    }
}
