/*
 * Holds MainViewModel's fully qualified class name as a constant, read by MainViewModelRef.
 */
package com.lorvirix.leplay.main.viewmodel;

public final class MainViewModelName {
  public static String getMainViewModelName() {
    return "com.lorvirix.leplay.main.viewmodel.MainViewModel";
  }
}
