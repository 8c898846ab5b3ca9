package com.lorvirix.leplay.main.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AccountViewModelRef implements Factory<String> {
  @Override
  public String get() {
    return getAccountViewModelRef();
  }

  public static String getAccountViewModelRef() {
    // Returns AccountViewModel's name string, checked non-null like any provided value.
    return Preconditions.checkNotNullFromProvides(AccountViewModelName.getAccountViewModelName());
  }
}
