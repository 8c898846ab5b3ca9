/*
 * Stand-in for AgentWeb's AgentWebUIControllerImplBase (io.github.justson:agentweb-core, not served here): the UI
 * controller's hook for a page whose certificate fails; by default the load is refused.
 */
package com.just.agentweb;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    public void onShowSslCertificateErrorDialog(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels outright; the library asks the user first.
        handler.cancel();
    }
}
