/*
 * Hosts the game store web page in an AgentWeb view and gives page scripts a JavaScript bridge
 * named android. Calls from the page reach WebBridgeHandler through AndroidJsInterface. The user's
 * token, id and phone are returned only when the WebView's current URL is HTTPS on the store
 * page's host; every other query gets a fixed or empty answer. AgentWeb is created in initView and
 * must exist before any lifecycle callback or bridge call uses it. Pause, resume and destroy are
 * forwarded to its web lifecycle.
 */
package com.lorvirix.leplay.main.ui.mall

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.lorvirix.leplay.core.base.ui.fragment.BaseBindingFragment
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.main.databinding.FragmentMallBinding

import logging.AppLogger
import app.navigation.openWeb
import org.json.JSONObject
import app.core.model.TokenStore
import app.core.model.UserInfoStore
import app.webview.AndroidJsInterface
import app.webview.AndroidWebViewListener
import java.util.concurrent.FutureTask

class GameMallFragment : BaseBindingFragment<FragmentMallBinding>() {

    private lateinit var agentWeb: AgentWeb

    private val gameStore = "https://shop.example/gameStore/index.html"

    /**
     * Reads the WebView URL on the main thread: the task runs inline when already on that thread,
     * otherwise it is posted and get() blocks until it has run. A missing WebView, a null URL or a
     * parse failure all give false.
     */
    private fun isTrustedPage(): Boolean {
        val webView = agentWeb.webCreator?.webView ?: return false
        val task = FutureTask<String?> { webView.url }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
        val uri = runCatching { Uri.parse(task.get()) }.getOrNull() ?: return false
        return uri.scheme == "https" && uri.host == Uri.parse(gameStore).host
    }

    private inner class WebBridgeHandler : AndroidWebViewListener() {
        override fun setInfo(info: String) {
            val json = JSONObject(info)
            // Only messages whose cmd is web are handled, and of those only the coin_good event
            // opens the coin goods page.
            val cmd = json.getString("cmd") ?: ""
            if (cmd != "web") return
            val event = json.getString("event")
            if (event == "coin_good") {
                openWeb("https://shop.example/appH5/index.html#/coinGoods")
            }
        }

        /**
         * The URL is checked again on every identity query. A failed check and a null stored value
         * both give an empty string.
         */
        override fun getUserData(data: String) = when (data) {
            "token" -> if (isTrustedPage()) TokenStore.token ?: "" else ""
            "userid" -> if (isTrustedPage()) UserInfoStore.userInfo?.userId ?: "" else ""
            "phone" -> if (isTrustedPage()) UserInfoStore.userInfo?.phone ?: "" else ""
            "statusBarHeight" -> SystemBarUtils.getStatusBarHeight(requireActivity()).toString()
            else -> ""
        }

        override fun setNavBarStyle(params: Int) {}

        override fun isTurnOnAntiAddiction(data: String): String {
            return "0"
        }

        override fun tellAndroidBuryData(
            resultCode: Int,
            tellAndroidBuryData: String,
            productData: String
        ) {
            AppLogger.log("tellAndroidBuryData")
        }

        override fun isPayOrderResult(result: String) {
            runCatching {
                (JSONObject(result).getJSONArray("price_list")[0] as JSONObject).getDouble("price")
            }.getOrNull()
        }
    }

    private val jsBridge = WebBridgeHandler()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webViewContainer,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(-1, 3)
            .createAgentWeb()
            .ready()
            .go(gameStore)
        val webViewListener = AndroidJsInterface(jsBridge)
        // Page scripts reach jsBridge through the object registered under the name android.
        agentWeb.jsInterfaceHolder.addJavaObject("android", webViewListener)
        agentWeb.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb.agentWebSettings?.webSettings?.useWideViewPort = true
    }

    override fun onDestroyView() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        // The handler steps back through the WebView history while there is any, returning true
        // only when it moved back.
        addOnBackPressed(viewLifecycleOwner) {
            with(agentWeb) {
                val webView = webCreator.webView
                if (webView.canGoBack()) {
                    back()
                    true
                } else false
            }
        }
    }

}
