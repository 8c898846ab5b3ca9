/*
 * Holds GameLibraryViewModel's fully qualified class name as a constant, read by
 * GameLibraryViewModelRef.
 */
package com.lorvirix.leplay.main.viewmodel;

public final class GameLibraryViewModelName {
  public static String getGameLibraryViewModelName() {
    return "com.lorvirix.leplay.main.viewmodel.GameLibraryViewModel";
  }
}
