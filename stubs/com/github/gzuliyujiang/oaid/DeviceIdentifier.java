/*
 * Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served here): registration of the
 * OAID service after privacy consent. Only the members the app calls.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    static volatile Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        DeviceIdentifier.application = application;
    }
}
