/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk, not served here): its auth-page callback: code
 * 1000 once the page is up.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
