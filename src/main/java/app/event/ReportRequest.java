/*
 * Bundles one outgoing HTTP request into a payload whose JSON form carries the app ID, request ID,
 * URL, body, request headers, numeric method code and time.
 */
package app.event;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReportRequest implements common.Reporter.Payload {
    public final Api context;
    public final HttpURLConnection connection;
    public final String requestId;
    public final String url;
    public final JSONObject data;
    public final byte method;
    public final long time;

    public ReportRequest(Api context, HttpURLConnection connection, String requestId, String url, JSONObject data, byte method, long time) {
        this.context = context;
        this.connection = connection;
        this.requestId = requestId;
        this.url = url;
        this.data = data;
        this.method = method;
        this.time = time;
    }

    @Override
    public Object toJson() {
        final JSONObject json = new JSONObject();
        final JSONObject headerJson = new JSONObject();
        try {
            // Reading request properties throws IllegalStateException once the connection is open.
            // The catch below then returns an object with no fields, because the headers are read
            // before any put.
            Map<String, List<String>> header = connection.getRequestProperties();
            if (!header.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : header.entrySet()) {
                    // Multi-valued headers are flattened into one string, so the values a and b
                    // become a,b.
                    headerJson.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            }
            json.put("appId", context.config.appId);
            json.put("nid", requestId);
            json.put("url", url);
            json.put("data", data);
            json.put("header", headerJson);
            json.put("method", method);
            json.put("time", time);
        } catch (Throwable ignore) {
        }
        // Any failure during the puts leaves only the fields set so far in the returned object.
        return json;
    }
}
