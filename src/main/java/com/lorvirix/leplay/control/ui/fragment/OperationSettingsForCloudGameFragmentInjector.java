/*
 * Contract the fragment component meets so an OperationSettingsForCloudGameFragment can be
 * injected.
 */
package com.lorvirix.leplay.control.ui.fragment;

public interface OperationSettingsForCloudGameFragmentInjector {
  void inject(OperationSettingsForCloudGameFragment fragment);
}
