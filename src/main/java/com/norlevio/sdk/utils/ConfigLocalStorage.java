/*
 * Persists the app configuration in the private SharedPreferences file flame_sdk_conf so that
 * ConfigManager can fall back to it when the network fails. The placement map is flattened into
 * one string of key=value pairs joined by &, and getPMap splits it back. put skips empty values,
 * so an empty field never overwrites one stored earlier.
 */
package com.norlevio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class ConfigLocalStorage {

    private static final String KEY_PT = "pt";

    private static final String KEY_APP_ID = "aId";

    private static final String KEY_APP_KEY = "aKey";

    private static final String KEY_PLACEMENT_MAP = "pMap";

    private static final String SCOPE = "flame_sdk_conf";

    private final SharedPreferences sharedPreferences;

    public ConfigLocalStorage(Context context) {
        sharedPreferences = context.getSharedPreferences(SCOPE, Context.MODE_PRIVATE);
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public String getAId() {
        return sharedPreferences.getString(KEY_APP_ID, null);
    }

    public String getAKey() {
        return sharedPreferences.getString(KEY_APP_KEY, null);
    }


    public Map<String, String> getPMap() {
        String pMapStr = sharedPreferences.getString(KEY_PLACEMENT_MAP, null);
        if (pMapStr == null) {
            return null;
        }
        // Stored as "key1=value1&key2=value2"
        Map<String, String> pMap = new HashMap<>();
        // Entries that do not split into exactly two parts are dropped; for example a=1&b&c=2=3
        // yields only a mapped to 1, so keys or values containing = or & do not survive a round
        // trip.
        String[] entries = pMapStr.split("&");
        for (String entry : entries) {
            String[] keyValue = entry.split("=");
            if (keyValue.length == 2) {
                pMap.put(keyValue[0], keyValue[1]);
            }
        }
        return pMap;
    }

    public String getPt() {
        return sharedPreferences.getString(KEY_PT, null);
    }

    public void put(String pt, String appId, String appKey, Map<String, String> pMap) {
        // An empty map joins to an empty string, which the check below then declines to write,
        // leaving any earlier stored map in place.
        String pMapStr = pMap.entrySet().stream()
                .map(entry -> entry.getKey() + "=" + entry.getValue())
                .collect(Collectors.joining("&"));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!TextUtils.isEmpty(pt)) {
            editor.putString(KEY_PT, pt);
        }
        if (!TextUtils.isEmpty(appId)) {
            editor.putString(KEY_APP_ID, appId);
        }
        if (!TextUtils.isEmpty(appKey)) {
            editor.putString(KEY_APP_KEY, appKey);
        }
        if (!TextUtils.isEmpty(pMapStr)) {
            editor.putString(KEY_PLACEMENT_MAP, pMapStr);
        }
        // apply writes to disk in the background and reports no error, but the getters in this
        // process see the new values at once.
        editor.apply();
    }

}
