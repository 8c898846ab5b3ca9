package com.lorvirix.leplay.main.ui.setting.authentication;

import daggerinternal.DaggerPreconditions;

import daggerfactory.Factory;

/**
 * Provides the ViewModel key; the null check throws if the provided name is null.
 */
public final class AuthenticationViewModelKey implements Factory {
  public static String getViewModelKey() {
    return DaggerPreconditions.checkNotNullFromProvides(AuthenticationViewModelClassName.getClassName());
  }
}
