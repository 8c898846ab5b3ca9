/*
 * Dagger factory that supplies LoginViewModel's class name from LoginViewModelClassNames. get
 * delegates to the static method, which rejects null through checkNotNull.
 */
package com.lorvirix.leplay.login.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LoginViewModelName implements Factory<String> {
    @Override
    public String get() {
        return getLoginViewModelName();
    }

    public static String getLoginViewModelName() {
        return Preconditions.checkNotNull(LoginViewModelClassNames.getLoginViewModelClassName());
    }
}
