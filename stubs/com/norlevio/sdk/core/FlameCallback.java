/*
 * Stand-in for the "Flame" ad aggregator SDK (com.norlevio.sdk, not served here): the result callback of FlameSdk.init.
 */
package com.norlevio.sdk.core;

public interface FlameCallback {
    void success();

    void fail(String code, String message);
}
