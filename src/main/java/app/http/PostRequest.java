/*
 * Sends requests as POST by passing every argument of post unchanged to the inherited send,
 * together with HttpMethod.POST.
 */
package app.http;

import android.content.Context;

import java.util.Map;

public class PostRequest extends HttpSender {

    public PostRequest(String url, Context context) {
        super(url, context);
    }

    public void post(Map<String, Object> params, HttpResponseHandler httpResponseHandler, Boolean isCache, String cacheKey) {
        this.send(HttpMethod.POST, params, httpResponseHandler, isCache, cacheKey);
    }
}
