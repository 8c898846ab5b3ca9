/*
 * Hilt_BindInputCodeActivity casts its generated component to this interface to inject a
 * BindInputCodeActivity.
 */
package com.lorvirix.leplay.login.ui;

public interface BindInputCodeActivityInjector {
    void inject(BindInputCodeActivity activity);
}
