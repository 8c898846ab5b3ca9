/*
 * Collector that adds carrier, MCC/MNC and the client and open UDIDs to an event JSON object.
 * Carrier data depends on settings, while the two IDs are put unconditionally.
 */
package app.event;

import android.content.Context;

import telephony.TelephonyInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceParams extends BaseCollector {

	public final Context context;
	public final JsonUtils sdk;
	public final CollectorSettings settings;

	public DeviceParams(Context context, CollectorSettings settings, JsonUtils sdk) {
		super(false, false);
		this.context = context;
		this.sdk = sdk;
		this.settings = settings;
	}

	@Override
	public String getName() {
		return "DeviceParams";
	}

	@Override
	public boolean fillJson(JSONObject json) throws JSONException {
		// Carrier details are only added when enabled and the field is not blocked
		if (settings.config.isCarrierEnabled() && !settings.isFieldDisabled("carrier")) {
			String carrier = TelephonyInfo.getCarrier(context);
			// Empty carrier or mcc_mnc values are left out instead of being written as empty
			// fields.
			if (CommonUtils.isNotEmpty(carrier)) {
				JsonUtils.putField(json, "carrier", carrier);
			}
			String mccMnc = TelephonyInfo.getMccMnc(context);
			if (CommonUtils.isNotEmpty(mccMnc)) {
				JsonUtils.putField(json, "mcc_mnc", mccMnc);
			}
		}
		// The ID provider is cast to IdProvider, so a provider of any other type throws
		// ClassCastException here.
		JsonUtils.putField(json, "clientudid", ((IdProvider) sdk.idProvider).getClientUdid());
		JsonUtils.putField(json, "openudid", ((IdProvider) sdk.idProvider).getOpenUdid());
		// Returns true whichever optional fields were added.
		return true;
	}
}
