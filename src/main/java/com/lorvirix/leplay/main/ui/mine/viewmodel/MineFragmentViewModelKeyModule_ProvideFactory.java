package com.lorvirix.leplay.main.ui.mine.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MineFragmentViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the MineFragmentViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MineFragmentViewModelName.getName());
  }
}
