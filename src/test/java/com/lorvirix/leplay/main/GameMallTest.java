/*
 * Opens the Mall tab after sign-in and checks the web store page. The test looks at the visible
 * WebView's last loaded URL and the object registered as its "android" JavaScript interface. The
 * profile is stored before launch so the bridge can answer with the user's token, phone and user
 * id. Those answers are compared to the token store and to fixed values.
 */
package com.lorvirix.leplay.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import app.core.model.TokenStore;
import app.webview.AndroidJsInterface;
import com.obvatra.mirora.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** J6: the Mall tab loads the H5 store in its web view, with the JS bridge giving the page the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class GameMallTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void storeLoadsWithTheBridge() throws Exception {
        app.signIn("13900000001");
        app.storeProfile();
        Activity main = app.tapItem(app.tap(app.launch(), "同意"), "商城");
        // The isShown filter picks the visible WebView under the fragment container, so a WebView
        // belonging to another tab is skipped.
        WebView web = AppRule.first(main.findViewById(R.id.fragment_container_view), WebView.class, WebView::isShown);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().endsWith("/gameStore/index.html"));
        // The bridge is fetched under the name the page's script would use, "android", and cast so
        // getUserData can be called directly.
        AndroidJsInterface bridge = (AndroidJsInterface) shadow.getJavascriptInterface("android");
        // The token is compared to whatever TokenStore holds, so it does not depend on the value
        // sign-in produced.
        assertEquals(TokenStore.INSTANCE.getToken(), bridge.getUserData("token"));
        assertEquals("13900000001", bridge.getUserData("phone"));
        assertEquals("10001", bridge.getUserData("userid"));
    }
}
