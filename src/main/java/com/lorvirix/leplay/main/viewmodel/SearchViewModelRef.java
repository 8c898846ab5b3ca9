package com.lorvirix.leplay.main.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SearchViewModelRef implements Factory<String> {
  @Override
  public String get() {
    return getSearchViewModelRef();
  }

  public static String getSearchViewModelRef() {
    // Returns SearchViewModel's name string, checked non-null like any provided value.
    return Preconditions.checkNotNullFromProvides(SearchViewModelName.getSearchViewModelName());
  }
}
