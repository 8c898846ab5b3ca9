/*
 * Dagger Factory whose get returns MessageCenterViewModelName's class-name string, after a
 * non-null check, as a key.
 */
package com.lorvirix.leplay.main.ui.activity.message;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MessageCenterViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return getViewModelName();
  }

  public static String getViewModelName() {
    return Preconditions.checkNotNull(MessageCenterViewModelName.getViewModelClassName());
  }
}
