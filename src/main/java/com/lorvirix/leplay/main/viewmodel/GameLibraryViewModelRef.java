package com.lorvirix.leplay.main.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class GameLibraryViewModelRef implements Factory<String> {
  @Override
  public String get() {
    return getGameLibraryViewModelRef();
  }

  public static String getGameLibraryViewModelRef() {
    // Returns GameLibraryViewModel's name string, checked non-null like any provided value.
    return Preconditions.checkNotNullFromProvides(GameLibraryViewModelName.getGameLibraryViewModelName());
  }
}
