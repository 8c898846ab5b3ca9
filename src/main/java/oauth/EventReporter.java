/*
 * Sends a named event through AuthRequester to Endpoints.getBaseUrl(). Each request starts from
 * fixed common parameters, then adds the event name and any non-empty caller entries, and is sent
 * with an OauthCallback. Any exception is logged instead of thrown.
 */
package oauth;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.auth.AuthRequestParams;
import app.auth.AuthRequester;

public class EventReporter {
    /**
     * Filled once in the static block and copied into every request; no method shown here changes
     * it afterwards.
     */
    private static final HashMap<String, String> commonParams = new HashMap<>();

    static {
        commonParams.put("pid", "111");
        commonParams.put("type", "1023");
        commonParams.put("device", "android");
    }

    /**
     * @param params extra event params; entries with an empty key or value are skipped
     */
    public static void report(String eventName, HashMap<String, String> params) {
        // A null or empty event name sends nothing.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            AuthRequestParams req = new AuthRequestParams();
            req.putAll(commonParams);
            req.put("name", eventName);
            if (null != params) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    req.put(entry.getKey(), entry.getValue());
                }
            }
            AuthRequester requester = new AuthRequester();
            requester.send(Endpoints.getBaseUrl(), req,
                    new OauthCallback(true));
        } catch (Throwable t) {
            Logger.logException(t);
        }
    }
}
