/*
 * Contract the activity component meets so a KeyboardEditActivity can be injected.
 */
package com.lorvirix.leplay.control.ui.activity;

public interface KeyboardEditActivityInjector {
  void inject(KeyboardEditActivity activity);
}
