/*
 * Sends one asynchronous OkHttp request per login and parses the body with Moshi on the request
 * thread. deliver then posts the result to the main looper, which reads the callback only when the
 * post runs. Because of that, onDestroy, which clears the callback and cancels the last call,
 * silences any answer that has not yet run.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.lorvirix.leplay.core.model.user.WXAccessToken;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import callback.cache;
import logging.AppLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Exchanges the auth code at WeChat's OAuth endpoint for an access token, whose openid and unionid go to the
 * host on the main thread. A failed request or an error answer (which lacks the token fields) counts as
 * cancelled.
 */
public class WXLoginPresenterImpl implements WXLoginPresenter {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private cache callback;
    /**
     * Only the most recent call is held here, and it is the one onDestroy cancels.
     */
    private Call call;

    public WXLoginPresenterImpl(cache callback) {
        this.callback = callback;
    }

    @Override
    public void login(String code) {
        HttpUrl url = HttpUrl.get(ACCESS_TOKEN_URL).newBuilder()
                .addQueryParameter("appid", APP_ID)
                .addQueryParameter("secret", APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AppLogger.e("WXLoginPresenter: " + e.getMessage());
                // A cancel from onDestroy also ends up here, because OkHttp reports cancellation
                // as an IOException; deliver then gets null.
                deliver(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                WXAccessToken token = null;
                // try-with-resources closes the body whether or not parsing succeeds; a parse
                // error leaves token null, which is reported as cancelled.
                try (ResponseBody body = response.body()) {
                    token = new Moshi.Builder().build().adapter(WXAccessToken.class).fromJson(body.source());
                } catch (Exception e) {
                    AppLogger.e("WXLoginPresenter: " + e.getMessage());
                }
                deliver(token);
            }
        });
    }

    private void deliver(WXAccessToken token) {
        // The null check runs on the main thread at delivery time, so a callback cleared by
        // onDestroy in the meantime receives nothing.
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (token == null) {
                callback.onAuthCancelled();
            } else {
                callback.onAuthResult(token.getOpenId(), token.getUnionId());
            }
        });
    }

    @Override
    public void onDestroy() {
        callback = null;
        if (call != null) {
            call.cancel();
        }
    }
}
