/*
 * OkHttp interceptor that copies each request, adds JSON content-type and close-connection
 * headers, and attaches the stored token only to requests under one API URL prefix.
 */
package network.interceptor

import app.core.model.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val tokenManager: TokenStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        builder.addHeader("Content-type", "application/json; charset=utf-8")
        builder.addHeader("Connection", "close")

        val host = originalRequest.url.host
        val httpHost = originalRequest.url.toString()
        // The token is read on every matching request, so a changed token applies from the next
        // call; a null or empty one adds no header.
        if (host.isNotEmpty() && httpHost.startsWith("https://api.example")) {
            // 从存储中获取Token并添加到请求头
            val token = tokenManager.getToken()
            if (!token.isNullOrEmpty()) {
                builder.addHeader("token", token)
            }
        }
        return chain.proceed(builder.build())
    }
}
