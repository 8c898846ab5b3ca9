/*
 * Contract the fragment component meets so an OffMachineSettlementFragment can be injected.
 */
package com.lorvirix.leplay.control.ui.fragment;

public interface OffMachineSettlementFragmentInjector {
  void inject(OffMachineSettlementFragment fragment);
}
