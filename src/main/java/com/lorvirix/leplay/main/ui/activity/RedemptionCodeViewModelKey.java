/*
 * Supplies the fully qualified name of RedemptionCodeViewModel as a String. It offers both the
 * Factory get method and the static provide call that get delegates to.
 */
package com.lorvirix.leplay.main.ui.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedemptionCodeViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the RedemptionCodeViewModel class name, checked non-null like any provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.lorvirix.leplay.main.ui.activity.RedemptionCodeViewModel");
  }
}
