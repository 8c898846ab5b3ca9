/*
 * Turns a JSONObject into a RequestBody holding its toString text, labeled as application/json.
 */
package json.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

fun JSONObject.toRequestBody(): RequestBody =
    this.toString().toRequestBody("application/json".toMediaTypeOrNull())
