package com.lorvirix.leplay.main.ui.setting;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AccountCancelViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the AccountCancelViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountCancelViewModelName.getName());
  }
}
