/*
 * Returns a fixed, fully qualified class-name string for the matching provide factory.
 */
package com.lorvirix.leplay.main.ui.setting.about;

public final class AboutUsViewModelName {
  public static String getName() {
    return "com.lorvirix.leplay.main.ui.setting.about.AboutUsViewModel";
  }
}
