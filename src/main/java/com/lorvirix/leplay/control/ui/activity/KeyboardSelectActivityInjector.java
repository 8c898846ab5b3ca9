/*
 * Contract the activity component meets so a KeyboardSelectActivity can be injected.
 */
package com.lorvirix.leplay.control.ui.activity;

public interface KeyboardSelectActivityInjector {
  void inject(KeyboardSelectActivity activity);
}
