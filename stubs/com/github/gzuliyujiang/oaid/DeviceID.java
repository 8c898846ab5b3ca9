/*
 * Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served here): the asynchronous OAID
 * request. No vendor identifier service exists on this device, so every request ends in onOAIDGetError, delivered
 * on the main thread. Only the members the app calls.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DeviceID {
    private DeviceID() {
    }

    /**
     * The context is unused here, while the library queries identifier services through it.
     */
    public static void getOAID(Context context, IGetter getter) {
        String reason = DeviceIdentifier.application == null
                ? "DeviceIdentifier.register was not called"
                : "this device offers no OAID service";
        new Handler(Looper.getMainLooper()).post(
                () -> getter.onOAIDGetError(new UnsupportedOperationException(reason)));
    }
}
