/*
 * Returns LoginViewModel's fully qualified class name as a fixed string for LoginViewModelName.
 */
package com.lorvirix.leplay.login.ui;

public final class LoginViewModelClassNames {
    public static String getLoginViewModelClassName() {
        return "com.lorvirix.leplay.login.ui.LoginViewModel";
    }
}
