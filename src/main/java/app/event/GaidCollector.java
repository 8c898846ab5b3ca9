/*
 * Adds the advertising ID to a device JSON object when the tracker settings enable it. It uses the
 * value already held in settings and otherwise asks GaidFetcher for one.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import common.Log2;

public class GaidCollector extends BaseCollector {
    public final Context context;
    public final TrackerConfig config;

    public GaidCollector(Context context, TrackerConfig config) {
        super(false, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public String getName() {
        return "Gaid";
    }

    @Override
    public boolean collect(JSONObject deviceJson) throws JSONException {
        if (config.settings.isGaidEnabled()) {
            String gaid = config.settings.getGaid();
            // Only an empty or null stored value triggers a fetch, so a non-empty setting is
            // written as is without any lookup.
            if (TextUtils.isEmpty(gaid)) {
                // A failed lookup keeps the previously stored value
                try {
                    gaid = GaidFetcher.fetch(context, config);
                } catch (ExecutionException | InterruptedException e) {
                } catch (TimeoutException e) {
                    Log2.getInstance().warn("Query Gaid Timeout", e);
                } catch (Exception e) {
                }
            }
            JsonUtils.put(deviceJson, "google_aid", gaid);
        }
        // Reports success even when the ID is disabled or could not be fetched.
        return true;
    }

}
