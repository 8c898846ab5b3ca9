/*
 * Holds SearchViewModel's fully qualified class name as a constant, read by SearchViewModelRef.
 */
package com.lorvirix.leplay.main.viewmodel;

public final class SearchViewModelName {
  public static String getSearchViewModelName() {
    return "com.lorvirix.leplay.main.viewmodel.SearchViewModel";
  }
}
