/*
 * Intercepts WebView navigations whose URL starts with either of two app scheme prefixes. It opens
 * them as system ACTION_VIEW intents instead of loading them in the page. All other URLs fall
 * through to the AgentWeb WebViewClient default.
 */
package com.lorvirix.leplay.main.ui.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient

class AppSchemeWebViewClient(mContext: Context?) : WebViewClient(){

    private val context: Context?

    private val qqScheme = "mqqopensdkapi://"
    private val weixinScheme = "weixin://dl"

    init {
        context = mContext
    }

    private fun startActivity(url: String){
        // Without a context nothing is launched, yet shouldOverrideUrlLoading still reports the
        // URL as handled.
        context?:return
        val issuedIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        try {
            // If no installed app handles the scheme, the ActivityNotFoundException is caught and
            // the tap has no visible effect.
            context.startActivity(issuedIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if(url.startsWith(qqScheme)){
            startActivity(url)
            return true
        } else if(url.startsWith(weixinScheme)){
            startActivity(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
