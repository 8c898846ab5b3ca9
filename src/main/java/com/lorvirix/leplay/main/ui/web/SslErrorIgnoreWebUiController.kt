/*
 * Handles SSL certificate errors on AgentWeb pages by stopping the load through the handler. It
 * logs only the failing URL's host and the primary error code.
 */
package com.lorvirix.leplay.main.ui.web

import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.just.agentweb.AgentWebUIControllerImplBase

class SslErrorIgnoreWebUiController : AgentWebUIControllerImplBase() {
    // SSL 出错时直接取消加载，不弹出证书信任框。
    override fun onShowSslCertificateErrorDialog(
        webView: WebView,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        sslErrorHandler.cancel()
        Log.w(
            "WebUIController",
            "SSL 错误，已取消加载：host=${Uri.parse(sslError.url).host}, error=${sslError.primaryError}"
        )
    }
}
