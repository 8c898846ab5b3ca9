/*
 * Identifies the device's system build and its version by reading vendor-specific system
 * properties through the getprop command, caching both in static fields. isRom probes once and
 * then answers from romName. getRomVersion triggers that probe if needed and falls back to
 * OooOO0_2.OooO00o().OooOO0O() when no version was found.
 */
package app.util;

import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.tool.OooOO0_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * 判断rom 的结果缓存
     */
    private static String romName;
    private static String romVersion;

    /**
     * Once romName is set, no property is read again, so the first probe's result holds for the
     * life of the process.
     */
    public static boolean isRom(String specifiedName) {
        if (romName != null) {
            return romName.equals(specifiedName);
        }
        //小米
        romVersion = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "MIUI";
            return romName.equals(specifiedName);
        }
        //华为
        romVersion = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "EMUI";
            return romName.equals(specifiedName);
        }
        //OPPO
        romVersion = getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "OPPO";
            return romName.equals(specifiedName);
        }
        //VIV0
        romVersion = getSystemProperty("ro.vivo.os.version");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "VIVO";
            return romName.equals(specifiedName);
        }
        //SMARTISAN
        romVersion = getSystemProperty("ro.smartisan.version");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "SMARTISAN";
            return romName.equals(specifiedName);
        }

        //魅族
        romVersion = OooOO0_2.OooO00o().OooOO0O();
        if (romVersion.toUpperCase().contains("FLYME")) {
            romName = "FLYME";
            return romName.equals(specifiedName);
        }

        // With no property or marker found, whatever OooOO0_2.OooO00o().OooO() returns becomes the
        // cached name.
        romName = OooOO0_2.OooO00o().OooO();
        return romName.equals(specifiedName);
    }

    /**
     * rom版本号
     */
    public static String getRomVersion() {
        // isRom("") is called only to fill the caches, and its result is ignored. A version of
        // "null" or whitespace also triggers the fallback, because isBlank treats it as blank.
        if (romVersion == null) isRom("");//初始化一下
        if (JsonUtils.isBlank(romVersion)) {
            romVersion = OooOO0_2.OooO00o().OooOO0O();
        }
        return romVersion;
    }

    /**
     * 获取 属性
     */
    public static String getSystemProperty(String property) {
        String line = null;
        BufferedReader input = null;
        InputStream is = null;
        InputStreamReader ir = null;
        try {
            // Only the first output line is returned. An empty output gives null or "", and the
            // isEmpty checks in isRom treat both as absent. Any failure, including being unable to
            // start the process, returns null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + property);
            is = p.getInputStream();
            ir = new InputStreamReader(is);
            input = new BufferedReader(ir, 1024);
            line = input.readLine();
            return line;
        } catch (Throwable e) {
            // 读取失败时返回 null
        } finally {
            // The finally block closes the readers even after the return in the try.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ir != null) {
                try {
                    ir.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
