/*
 * Holds the app's ad configuration (platform code, app id and key, placement-id map) in a
 * process-wide singleton and builds the matching AdapterManager. updateApp posts a signed init
 * request. On success it decrypts the response with the app key, parses it into an AppEntity,
 * caches it through ConfigLocalStorage and creates the adapter manager. On failure it falls back
 * to the cached copy when all four cached parts are present. Until one of these paths has run, the
 * getters return empty strings or null and getAdapterManager returns null.
 */
package com.norlevio.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norlevio.sdk.adapter.AdapterManager;
import com.norlevio.sdk.adapter.PlatformAdapterManagerFactory;
import com.norlevio.sdk.core.FlameCallback;
import com.norlevio.sdk.utils.AesCryptoUtils;
import com.norlevio.sdk.utils.ConfigLocalStorage;
import com.norlevio.sdk.utils.Md5SignatureUtils;
import com.norlevio.sdk.utils.NetworkUtils;
import com.norlevio.sdk.utils.UrlParamUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    private static final String PT_TK = "tk";

    private static final String FLAME_SDK_VERSION = "1.0.0";

    private static final String SERVER_URL_INIT = "https://api.sdk-host.example/api/v1/sdk/init";

    private static ConfigManager instance;

    /**
     * Null until updateApp succeeds or falls back to the cache, and replaced by each later
     * successful updateApp call.
     */
    private AdapterManager adapterManager;

    private AppEntity appEntity;

    private ConfigManager() {
    }

    private void createAdapterManager(String pt) {
        adapterManager = PlatformAdapterManagerFactory.load().create(pt);
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the inner
     * check stops two threads that both saw null from building two instances.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public String getAId() {
        if (appEntity == null) {
            return "";
        }
        return appEntity.aId;
    }

    public String getAKey() {
        if (appEntity == null) {
            return "";
        }
        return appEntity.aKey;
    }

    public AdapterManager getAdapterManager() {
        return adapterManager;
    }

    /**
     * Returns null rather than an empty string, both before configuration loads and for an unknown
     * placementId, so callers should test with TextUtils.isEmpty, which covers both.
     */
    public String getPId(String placementId) {
        if (appEntity == null) {
            return null;
        }
        return appEntity.pIds.get(placementId);
    }

    public String getPt() {
        if (appEntity == null) {
            return "";
        }
        return appEntity.pt;
    }

    public String getSdkVersion() {
        return FLAME_SDK_VERSION;
    }

    public void updateApp(Context context, String appId, String appKey, FlameCallback callback) {
        // The cached values are read before the request is sent, so the failure fallback uses what
        // was stored before this call and not anything this call writes.
        final ConfigLocalStorage storage = new ConfigLocalStorage(context);
        String aId = storage.getAId();
        String aKey = storage.getAKey();
        Map<String, String> pMap = storage.getPMap();
        String pt = storage.getPt();
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("version", getSdkVersion());
        map.put("timestamp", System.currentTimeMillis());
        // The string to sign is built from appId, version and timestamp only; sign is added
        // afterwards, so it is not part of its own input, while the request body carries all four
        // fields.
        String signature = UrlParamUtil.format(map);
        map.put("sign", Md5SignatureUtils.sign(signature, appKey));
        NetworkUtils.doPost(SERVER_URL_INIT, new JSONObject(map).toString(), new NetworkUtils.NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String edata = data.getString("edata");
                    // The edata field is decrypted with the appKey passed into updateApp, not with
                    // any cached key.
                    String dData = AesCryptoUtils.decrypt(edata, appKey);
                    appEntity = AppEntity.fromJson(dData);
                    storage.put(appEntity.pt, appEntity.aId, appEntity.aKey, appEntity.pIds);
                    createAdapterManager(appEntity.pt);
                } catch (Exception e) {
                    // A decrypt, parse or storage error reuses the failure path, so a bad response
                    // can still fall back to the cached configuration, and the return keeps
                    // success from also being reported.
                    onFailure("15000", "初始化远程广告位失败: " + e.getMessage());
                    return;
                }
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Fall back to the locally cached configuration when the request fails
                if (!TextUtils.isEmpty(aId) && !TextUtils.isEmpty(aKey) && pMap != null && !pMap.isEmpty() && !TextUtils.isEmpty(pt)) {
                    appEntity = new AppEntity();
                    appEntity.aId = aId;
                    appEntity.aKey = aKey;
                    appEntity.pIds.putAll(pMap);
                    appEntity.pt = pt;
                    createAdapterManager(appEntity.pt);
                    if (callback != null) {
                        callback.success();
                    }
                    return;
                }
                // Reached only when some cached part is missing or empty; the caller then gets the
                // code and message from the network layer or from the parse failure above.
                if (callback != null) {
                    callback.fail(String.valueOf(errorCode), errorMsg);
                }
            }
        });
    }

    /**
     * Parsed app configuration, in which pIds maps caller placement ids to platform placement ids
     * as looked up by getPId.
     */
    private static class AppEntity {
        String pt;
        String aId;
        String aKey;
        private final Map<String, String> pIds;

        {
            pIds = new HashMap<>();
        }

        /**
         * Every field is required: getString and getJSONObject throw JSONException when pt, aId,
         * aKey or pIds is missing, and each pIds value is read as a string.
         */
        static AppEntity fromJson(String json) throws JSONException {
            AppEntity entity = new AppEntity();
            JSONObject jsonObject = new JSONObject(json);
            entity.pt = jsonObject.getString("pt");
            entity.aId = jsonObject.getString("aId");
            entity.aKey = jsonObject.getString("aKey");
            JSONObject pIds = jsonObject.getJSONObject("pIds");
            Iterator<String> keys = pIds.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = pIds.getString(key);
                entity.pIds.put(key, value);
            }
            return entity;
        }

        @NonNull
        @Override
        public String toString() {
            return "AppEntity{" +
                    "pt='" + pt + '\'' +
                    ", aId='" + aId + '\'' +
                    ", aKey='" + aKey + '\'' +
                    ", pIds=" + pIds +
                    '}';
        }
    }

}
