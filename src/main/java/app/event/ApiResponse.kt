/*
 * Holds a parsed API reply as a typed data model plus a message, built either from a JSON body or
 * from a thrown failure.
 */
package app.event

import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

class ApiResponse<T : ApiData> {
    @JvmField
    var data: T? = null

    @JvmField
    var message: String? = null

    fun getData(): T? = data

    companion object {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun <T : ApiData> parse(json: String, modelClass: Class<T>): ApiResponse<T> {
            val jsonObject = JSONObject(json)
            val response = ApiResponse<T>()
            jsonObject.optInt("code")
            response.message = jsonObject.optString("message")
            // optJSONObject yields null when "data" is missing or not an object, and
            // ApiData.fromJson then builds the model of modelClass from it.
            response.data = ApiData.fromJson(jsonObject.optJSONObject("data"), modelClass)
            return response
        }

        fun <T : ApiData> fromThrowable(throwable: Throwable): ApiResponse<T> {
            val response = ApiResponse<T>()
            // Data stays null for failures; a timeout gets fixed text, others join toString and
            // message, e.g. "java.io.IOException: x message:x".
            response.message = if (throwable is RequestTimeoutException) {
                "DDL request timeout"
            } else {
                throwable.toString() + " message:" + throwable.message
            }
            return response
        }
    }
}
