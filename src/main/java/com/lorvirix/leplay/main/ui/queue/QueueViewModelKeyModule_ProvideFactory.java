package com.lorvirix.leplay.main.ui.queue;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class QueueViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the QueueViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QueueViewModelName.getName());
  }
}
