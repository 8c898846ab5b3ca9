/*
 * Header collector that writes the value from the network helper, given the stored context, under
 * the "access" key. fillData returns true whatever value was written.
 */
package app.event;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NetInfoProvider extends BaseCollector {

    public final Context context;

    public NetInfoProvider(Context context) {
        super(true, true);

        this.context = context;
    }

    @Override
    public String getName() {
        return "Net";
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean fillData(JSONObject header) throws JSONException {
        JsonUtils.putSafe(header, "access", com.bytedance.bdtracker.OooOO0_2.OooO0O0(context, true));
        return true;
    }
}
