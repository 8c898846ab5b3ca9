/*
 * Builds a new JSON object from the extras, combined through CommonUtils.mergeJson, plus the app's
 * appId.
 */
package app.event;

import org.json.JSONObject;

import support.Providers.JsonProvider;

public class AppIdPayload implements JsonProvider {
	public final JSONObject extras;
	public final JsonUtils utils;

	public AppIdPayload(JsonUtils utils, JSONObject extras) {
		this.utils = utils;
		this.extras = extras;
	}

	@Override
	public Object build() {
		JSONObject result = new JSONObject();
		CommonUtils.mergeJson(extras, result);
		// A failure reading or storing appId is swallowed, and the object is returned without that
		// key.
		try {
			result.put("appId", utils.info.appId);
		} catch (Throwable ignored) {
		}
		return result;
	}
}
