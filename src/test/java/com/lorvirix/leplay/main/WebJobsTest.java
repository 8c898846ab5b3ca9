/*
 * Drives the app from consent to the Mine tab's coin store entry and checks that the WebView
 * loaded the store page. It then calls the page's JS bridge object directly with a pay command and
 * waits for the failure toast.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebView;
import com.lorvirix.leplay.main.ui.web.WebActivity;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J17: a web page opened from the Mine tab loads its address; its page pays through the JS bridge and is told unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void webPageLoadsAndItsPayAnswersUnpaid() throws Exception {
        app.signInWithProfile("13900000095");
        // launch shows the splash, agreeing (同意) leads to the main screen, and the 我的 tab item
        // opens Mine.
        Activity mine = app.tapItem(app.follow(app.tap(app.launch(), "同意")), "我的");
        Activity web = app.tapItem(mine, "金币商城");
        assertEquals(WebActivity.class, web.getClass());
        WebView page = MineJobsTest.webView(web.getWindow().getDecorView());
        assertEquals("https://store.example/appH5/index.html#/coinGoods", Shadows.shadowOf(page).getLastLoadedUrl());

        // the page asks the app to pay for a product, as its script does through the bridge
        Object bridge = Shadows.shadowOf(page).getJavascriptInterface("android");
        // The bridge's class belongs to the app and is unknown to the test, so setInfo is looked
        // up and called by reflection with the JSON a page would send.
        bridge.getClass().getMethod("setInfo", String.class).invoke(bridge,
                "{\"cmd\":\"alipay_native_state\",\"event\":{\"product_id\":501,\"terminal\":\"android\"}}");
        // Each settle runs for about a second, so this allows up to ten of them and stops as soon
        // as the failure toast shows.
        for (int i = 0; i < 10 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) AppRule.settle(web);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
