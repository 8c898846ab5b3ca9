package com.lorvirix.leplay.login.ui;

import checks.DaggerPreconditions;

import provider.ValueProvider;

public final class LoginViewModelName implements ValueProvider {
    /**
     * Returns the LoginViewModel class name after a not-null check.
     */
    public static String getLoginViewModelName() {
        return DaggerPreconditions.checkNotNull(LoginViewModelClassNames.getLoginViewModelClassName());
    }
}
