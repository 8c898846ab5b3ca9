/*
 * Contract the fragment component meets so an OperationSettingsFragment can be injected.
 */
package com.lorvirix.leplay.control.ui.fragment;

public interface OperationSettingsFragmentInjector {
  void inject(OperationSettingsFragment fragment);
}
