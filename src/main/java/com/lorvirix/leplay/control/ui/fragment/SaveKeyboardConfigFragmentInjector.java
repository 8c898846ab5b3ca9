/*
 * Contract the fragment component meets so a SaveKeyboardConfigFragment can be injected.
 */
package com.lorvirix.leplay.control.ui.fragment;

public interface SaveKeyboardConfigFragmentInjector {
  void inject(SaveKeyboardConfigFragment fragment);
}
