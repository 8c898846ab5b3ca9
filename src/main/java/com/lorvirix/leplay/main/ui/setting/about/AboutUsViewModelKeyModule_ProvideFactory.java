package com.lorvirix.leplay.main.ui.setting.about;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AboutUsViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the AboutUsViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AboutUsViewModelName.getName());
  }
}
