/*
 * Sends GET and JSON POST requests through one shared OkHttp client and hands the results to a
 * NetworkCallback on the main thread. executeRequest enqueues the call. A response counts as
 * success only when the HTTP status succeeds, the body parses as JSON with an integer code of 200,
 * and a data object is present; that object is passed to onSuccess. Every other outcome, including
 * connection and parse errors, goes through sendError to onFailure with either the HTTP status or
 * code 15000.
 */
package com.norlevio.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlevio.sdk.core.FlameLogger;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtils {

    /**
     * Both timeouts are in seconds, so a request fails after about two seconds spent connecting or
     * waiting between reads.
     */
    private static final int CONNECT_TIMEOUT = 2;
    private static final int READ_TIMEOUT = 2;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * Bound to the main looper, so every callback runs on the UI thread, whichever OkHttp thread
     * finished the call.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void doGet(String url, @Nullable Map<String, String> headers, NetworkCallback callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = requestBuilder.build();
        executeRequest(request, callback);
    }

    public static void doGet(String url, NetworkCallback callback) {
        doGet(url, null, callback);
    }

    public static void doPost(String url, String body, @Nullable Map<String, String> headers, NetworkCallback callback) {
        // The body is sent as given with a JSON content type, so callers must pass text that is
        // already serialized JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(requestBody);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }
        executeRequest(requestBuilder.build(), callback);
    }

    public static void doPost(String url, String body, NetworkCallback callback) {
        doPost(url, body, null, callback);
    }

    private static void executeRequest(Request request, NetworkCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                FlameLogger.e("Network request failed: " + e.getMessage());
                sendError(callback, "15000", e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A failing status or a missing body is reported with the numeric status as
                    // the code; for example, a 404 gives code 404 and the message HTTP Error: 404.
                    if (!response.isSuccessful() || response.body() == null) {
                        sendError(callback, Integer.toString(response.code()), "HTTP Error: " + response.code());
                        return;
                    }
                    String responseBody = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // getInt throws when code is absent or not numeric, and that lands in the
                    // JSONException branch below with code 15000.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.optString("message", "Unknown error");
                    if (code != 200) {
                        // The server's own code is not passed on: any value other than 200 becomes
                        // 15000 with the server message, or Unknown error when there is none.
                        sendError(callback, "15000", jsonObject.optString("message", message));
                        return;
                    }
                    if (jsonObject.optJSONObject("data") == null) {
                        sendError(callback, "15000", "Missing 'data' field in response");
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Parsing happens here on the OkHttp thread, and only the delivery of the data
                    // object is posted to the main thread.
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    });
                } catch (IOException | JSONException e) {
                    FlameLogger.e("Error processing network response: " + e.getMessage());
                    sendError(callback, "15000", e.getMessage());
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // returns inside the try.
                    response.close();
                }
            }
        });
    }

    private static void sendError(NetworkCallback callback, String errorCode, String errorMessage) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    public interface NetworkCallback {
        void onSuccess(JSONObject data);
        void onFailure(String errorCode, String errorMessage);
    }

}
