/*
 * Adds the SIM country ISO code under "sim_region" to the given JSON object through JsonUtils.
 */
package app.event;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SimCountryCollector extends BaseCollector {
    public final Context context;

    @Override
    public String getName() {
        return "SimCountry";
    }

    public SimCountryCollector(Context context2) {
        super(true, false);
        this.context = context2;
    }

    @Override
    public boolean collect(JSONObject jSONObject) throws JSONException {
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The value is added only when the telephony service is available.
        if (telephonyManager != null) {
            JsonUtils.put(jSONObject, "sim_region", telephonyManager.getSimCountryIso());
        }
        // This returns true even when the telephony service is absent and nothing was added.
        return true;
    }
}
