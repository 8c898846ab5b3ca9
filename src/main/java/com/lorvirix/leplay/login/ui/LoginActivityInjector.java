/*
 * Hilt_LoginActivity casts its generated component to this interface to inject a LoginActivity.
 */
package com.lorvirix.leplay.login.ui;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
