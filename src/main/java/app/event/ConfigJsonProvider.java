/*
 * Builds the JSON a log entry carries for tracker configuration: the app id from the config, and
 * under "config" a fresh object that CommonUtils.mergeJson fills from the given params.
 */
package app.event;

import org.json.JSONObject;

import log.LogContent;

public class ConfigJsonProvider implements LogContent.JsonProvider {
    public final TrackerConfig config;
    public final JSONObject params;

    public ConfigJsonProvider(TrackerConfig config, JSONObject params) {
        this.config = config;
        this.params = params;
    }

    @Override
    public Object getData() {
        JSONObject jo = new JSONObject();
        JSONObject body = new JSONObject();
        CommonUtils.mergeJson(this.params, body);

        // Any failure here is swallowed, so the caller may get a partly filled object.
        try {
            jo.put("appId", this.config.initConfig.appId);
            jo.put("config", body);
        } catch (Throwable ignored) {
        }

        return jo;
    }
}
