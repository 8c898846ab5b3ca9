/*
 * Hilt_BindPhoneActivity casts its generated component to this interface to inject a
 * BindPhoneActivity.
 */
package com.lorvirix.leplay.login.ui;

public interface BindPhoneActivityInjector {
    void inject(BindPhoneActivity activity);
}
