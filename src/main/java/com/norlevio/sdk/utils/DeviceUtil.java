/*
 * Reads the device OAID from ClientMetadata by reflection, calling its static getInstance and then
 * getOAID on the returned object.
 */
package com.norlevio.sdk.utils;

import com.czhj.sdk.common.ClientMetadata;

import java.lang.reflect.Method;

public class DeviceUtil {

    public static String getOAID() {
        String oaid = null;
        try {
            int ignored = ClientMetadata.OooO00o;
            Method getInstanceMethod = ClientMetadata.class.getMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            Object invoke = getInstanceMethod.invoke(ClientMetadata.class);
            Method getOaidMethod = invoke.getClass().getMethod("getOAID");
            getOaidMethod.setAccessible(true);
            oaid = (String) getOaidMethod.invoke(invoke);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }

}
