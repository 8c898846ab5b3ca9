/*
 * Returns a fixed, fully qualified class-name string for the matching provide factory.
 */
package com.lorvirix.leplay.main.ui.home.viewmodel;

public final class HomeViewModelName {
  public static String getName() {
    return "com.lorvirix.leplay.main.ui.home.viewmodel.HomeViewModel";
  }
}
