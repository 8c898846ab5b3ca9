/*
 * Hilt_InputCodeActivity casts its generated component to this interface to inject an
 * InputCodeActivity.
 */
package com.lorvirix.leplay.login.ui;

public interface InputCodeActivityInjector {
    void inject(InputCodeActivity activity);
}
