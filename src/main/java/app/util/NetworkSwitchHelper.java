/*
 * Decides, when a request reports its result, whether to call o0OoOo0_2.OooO0O0().OooO00o with the
 * timeout. The decision depends on a stored switch, the Android release, the string from
 * OooOO0_2.OooO00o().OooO() and a stored attempt counter. The class is a lazily created singleton
 * of OooO00o_2, and every error is caught and logged.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.chuanglan.shanyan_sdk.tool.OooO00o_2;
import com.chuanglan.shanyan_sdk.tool.OooOO0_2;
import com.chuanglan.shanyan_sdk.tool.o0OoOo0_2;

/**
 * 按网络开关、系统版本和厂商判断是否需要处理移动网络
 */
public class NetworkSwitchHelper extends OooO00o_2 {
    private static volatile OooO00o_2 instance;

    public static OooO00o_2 getInstance() {
        if (instance == null) {
            synchronized (NetworkSwitchHelper.class) {
                if (instance == null) {
                    instance = new NetworkSwitchHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void OooO00o(Context context, boolean result, int requestId, long timeOut) {
        try {
            String k = PreferenceStore.getString(context, "cl_jm_d3", "0");
            int count = PreferenceStore.getInt(context, "cl_jm_f3", 0);

            // Only the first character of the release is parsed, so "8.1" gives 8 and "10" gives
            // 1, which falls outside 6 to 9. A non-digit first character throws, and the catch
            // logs it.
            int osType = Integer.parseInt(Build.VERSION.RELEASE.substring(0,1));
            String brand = OooOO0_2.OooO00o().OooO();

            // Switch "1" always proceeds, and "0" proceeds only for that one brand string on those
            // releases. Any other value skips the step.
            if ("1".equals(k) || ("0".equals(k) && "OPPO".equals(brand) &&  osType <= 9 && osType >=6)) {
                boolean initR = PreferenceStore.getBoolean(context, "cl_jm_f1", false);

                // 最多处理 5 次
                if (PermissionUtils.hasPermission(context, "android.permission.CHANGE_WIFI_STATE") &&
                        result && !initR && requestId == 1 && count < 5) {
                    // The stored count is raised before the call, so the call is made at most five
                    // times per stored counter, even if it fails.
                    PreferenceStore.putInt(context, "cl_jm_f3", count + 1);
                    o0OoOo0_2.OooO0O0().OooO00o(context, timeOut);
                }
                SdkLog.debug("NetworkShanYanLogger", "checkMobileNetwork initR", result, "preinit", initR, "intCount", count);
            }
            SdkLog.debug("NetworkShanYanLogger", "checkMobileNetwork networkSwitch", k, "osType", osType, "manufacturer", brand);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.warn("NetworkShanYanLogger", "checkMobileNetwork Exception",e);
        }

    }
}
