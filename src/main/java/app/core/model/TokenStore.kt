/*
 * Keeps the HTTP token as a string in the default MMKV store. Clearing writes an empty string,
 * which is also what getToken returns when nothing was set.
 */
package app.core.model

import com.tencent.mmkv.MMKV

object TokenStore {
    private const val HTTP_TOKEN_INFO = "http_token_info"

    fun setToken(token: String) {
        MMKV.defaultMMKV().encode(HTTP_TOKEN_INFO, token)
    }

    /**
     * 清空令牌
     */
    fun clearToken() {
        setToken("")
    }

    fun getToken(): String? {
        return MMKV.defaultMMKV().decodeString(HTTP_TOKEN_INFO, "")
    }

    val token: String?
        @JvmName("token") get() = getToken()
}
