/*
 * A Dagger Factory yielding one constant String, the KeyboardSelectViewModel class name; get
 * delegates to the static provide, so injected and direct callers get the same value.
 */
package com.lorvirix.leplay.control.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardSelectViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the KeyboardSelectViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.lorvirix.leplay.control.viewmodel.KeyboardSelectViewModel");
  }
}
