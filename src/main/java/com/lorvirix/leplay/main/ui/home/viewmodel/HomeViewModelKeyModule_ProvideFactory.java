package com.lorvirix.leplay.main.ui.home.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class HomeViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the HomeViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelName.getName());
  }
}
