/*
 * Dagger Factory that yields the AuthenticationViewModel class name, passed through Dagger's
 * non-null check for provided values; get and the static getViewModelKey return the same string.
 */
package com.lorvirix.leplay.main.ui.setting.authentication;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AuthenticationViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AuthenticationViewModelClassName.getClassName());
  }
}
