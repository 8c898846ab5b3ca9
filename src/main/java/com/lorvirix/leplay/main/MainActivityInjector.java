/*
 * Generated component, cast to this, injects fields into a MainActivity.
 */
package com.lorvirix.leplay.main;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
