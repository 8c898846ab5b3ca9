package com.lorvirix.leplay.main.ui.activity.message;

import daggerchecks.DaggerPreconditions;

import daggerinternal.Factory;

public final class MessageCenterViewModelKeyProvider implements Factory {
  /**
   * Returns the ViewModel class name and fails if it is null.
   */
  public static String getViewModelName() {
    return DaggerPreconditions.checkNotNull(MessageCenterViewModelName.getViewModelClassName());
  }
}
