/*
 * Returns a fixed, fully qualified class-name string for the matching provide factory.
 */
package com.lorvirix.leplay.main.ui.mine.viewmodel;

public final class MineFragmentViewModelName {
  public static String getName() {
    return "com.lorvirix.leplay.main.ui.mine.viewmodel.MineFragmentViewModel";
  }
}
