/*
 * Sends signed GET and POST requests through the app log's network client and parses the JSON
 * replies. Each call builds the URL from the query parameters, signs it, and attaches headers
 * rebuilt on every read from the config's extra headers and HeaderUtils. A failed GET yields null,
 * while a failed POST becomes an error response built from the thrown exception.
 */
package app.event

import android.net.Uri

import org.json.JSONObject

class ApiRequester(@JvmField var appLogInstance: AppLog) {
    fun buildUrl(url: String, queryParam: JSONObject): String {
        val builder = Uri.parse(url).buildUpon()
        val keys = queryParam.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = queryParam.optString(key)
            // optString returns an empty string for absent keys, so empty values are skipped; for
            // example {"a":"1","b":""} yields ?a=1.
            if (value != null && value.isNotEmpty()) {
                builder.appendQueryParameter(key, queryParam.optString(key))
            }
        }
        return builder.build().toString()
    }

    val headers:  HashMap<String, String>
        get() {
            val map = HashMap<String, String>(2)
            val commonHeaders = appLogInstance.config()?.extraHeaders
            if (commonHeaders != null && commonHeaders.isNotEmpty()) {
                map.putAll(commonHeaders)
            }
            return HeaderUtils.addHeaders(map, appLogInstance)
        }

    operator fun get(uri: String, queryParam: QueryParams): ApiResponse<ResponseData>? {
        return runCatching {
            // Same call shape as post, except for the leading 0 and the null body.
            val resp = appLogInstance.netClient().request(0, appLogInstance.api.urlSigner.sign(buildUrl(uri, queryParam.toJson())), null, headers, 0, true, 60000)
            ApiResponse.parse(String(resp), ResponseData::class.java)
        }.getOrNull()
    }

    fun post(uri: String, request: ApiRequest, queryParam: QueryParams): ApiResponse<AttributionInfo>? {
        return runCatching {
            val resp = appLogInstance.netClient().request(1, appLogInstance.api.urlSigner.sign(buildUrl(uri, queryParam.toJson())), request.toBytes(), headers, 0, true, 60000)
            ApiResponse.parse(String(resp), AttributionInfo::class.java)
        }.getOrElse {
            ApiResponse.fromThrowable(it)
        }
    }
}
