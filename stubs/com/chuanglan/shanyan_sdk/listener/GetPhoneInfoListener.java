/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk, not served here): its pre-fetch result
 * callback: code 1022 when the number can be used.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
