/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk, not served here): its listener type
 * OnClickPrivacyListener, which only the SDK's own bundled config names; no member is called.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OnClickPrivacyListener {
}
