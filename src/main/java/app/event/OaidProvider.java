/*
 * Header collector that adds OAID data as a nested "oaid" object when the tracker config enables
 * it. When disabled, it returns true without writing anything. When enabled but no OAID map is
 * available, it returns false and leaves the header unchanged.
 */
package app.event;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidProvider extends BaseCollector {
    public final Context context;
    public final TrackerConfig config;

    public OaidProvider(Context context, TrackerConfig config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public String getName() {
        return "Oaid";
    }

    @Override
    public boolean fillData(JSONObject header) throws JSONException {
        SharedPreferences sp = config.sharedPreferences;
        if (!config.isOaidEnabled()) {
            return true;
        }
        Map<String, String> oaidMap = StringUtils.getOaidInfo(context);
        if (oaidMap != null) {
            // Each map entry becomes one string key and value in the nested object.
            JSONObject oaidObject = new JSONObject(oaidMap);
            header.put("oaid", oaidObject);
            return true;
        }
        return false;
    }

}
