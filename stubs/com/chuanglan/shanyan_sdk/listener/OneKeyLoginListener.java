/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk, not served here): its login result callback:
 * code 1000 with {"token":...}, 1011 when the user backs out.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
