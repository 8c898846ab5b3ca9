/*
 * Stand-in for AgentWeb's WebViewClient (io.github.justson:agentweb-core, not served here): the platform client
 * the app's own client extends.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
