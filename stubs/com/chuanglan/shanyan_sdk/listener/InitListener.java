/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk, not served here): its init result callback:
 * code 1022 when initialised.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
