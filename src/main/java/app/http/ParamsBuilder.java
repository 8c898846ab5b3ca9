/*
 * Builds the key–value maps sent with init, auth and log requests from an app id, a random UUID,
 * the package name and signature, and a device string. Init and auth carry the same seven values:
 * the init map uses descriptive keys, and the auth map uses short keys and may add a signature.
 * One shared instance is created lazily, and because the builder keeps no state, each call returns
 * a fresh map.
 */
package app.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.login.config.OperatorLoginConfig;

import app.util.UuidUtils;
import app.util.SecurityUtils;

import org.json.JSONObject;

public class ParamsBuilder {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static ParamsBuilder instance = null;

    private ParamsBuilder() {
    }

    public static ParamsBuilder getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ParamsBuilder.class) {
                if (instance == null) {
                    instance = new ParamsBuilder();
                }
            }
        }
        return instance;
    }

    public Map<String, Object> buildInitParams(String appId, Context context) {
        String uuid = UuidUtils.randomUuid();
        String packageName = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getPackageName(context);
        String packageSign = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getPackageSign(context);
        String deviceInfo = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getDeviceId() + "|" + com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getDeviceBrand() + "|" + com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getDeviceModel();
        Map<String, Object> params = new HashMap<>();
        params.put("packageSign", packageSign);
        params.put("appId", appId);
        params.put("client", OperatorLoginConfig.operatorVersion);
        params.put("packageName", packageName);
        params.put("randoms", uuid);
        params.put("version", "2.3.6.5");
        params.put("device", deviceInfo);
        return params;
    }

    public Map<String, Object> buildAuthParams(String appId, Context context) {
        Map<String, Object> param = new HashMap<>();
        String uuid = UuidUtils.randomUuid();

        String packageName = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getPackageName(context);

        String packageSign = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getPackageSign(context);

        String deviceInfo = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getDeviceId() + "|" + com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getDeviceBrand() + "|" + com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getDeviceModel();

        param.put("i9", packageSign);
        param.put("i1", appId);
        param.put("i3", OperatorLoginConfig.operatorVersion);
        param.put("i8", packageName);
        param.put("i2", uuid);
        param.put("i5", "2.3.6.5");
        param.put("i6", deviceInfo);

        // A signature is added only when loadingState is 0. It is built over the seven entries
        // already in the map, keyed by the MD5 hex of appId, before i7 itself is put.
        int i7 = OperatorLoginConfig.loadingState;
        if (i7 == 0) {
            String sign = SecurityUtils.buildSign(param, SecurityUtils.md5Hex(appId));
            param.put("i7", sign);
        }

        return param;
    }

    /**
     * Adds no app id, random value or device string, only the caller's types and data plus the
     * package name and signature.
     */
    public Map<String, Object> buildLogParams(String bizType, String operatorType, JSONObject data, Context context) {
        Map<String, Object> log = new HashMap<>();

        String packageName = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getPackageName(context);

        String packageSign = com.chuanglan.shanyan_sdk.tool.SystemInfoUtils.getInstance().getPackageSign(context);

        log.put("a7", bizType);
        log.put("a5", operatorType);
        log.put("a8", data);
        log.put("ab", packageName);
        log.put("ac", packageSign);
        return log;
    }
}
