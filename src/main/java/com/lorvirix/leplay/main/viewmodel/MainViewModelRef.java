package com.lorvirix.leplay.main.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MainViewModelRef implements Factory<String> {
  @Override
  public String get() {
    return getMainViewModelRef();
  }

  public static String getMainViewModelRef() {
    // Returns MainViewModel's name string, checked non-null like any provided value.
    return Preconditions.checkNotNullFromProvides(MainViewModelName.getMainViewModelName());
  }
}
