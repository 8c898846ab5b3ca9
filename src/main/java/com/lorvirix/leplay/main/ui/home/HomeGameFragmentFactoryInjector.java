/*
 * Static helper that hands a HomeGameViewModel.AssistedFactory to a HomeGameFragment through its
 * setViewModelFactory setter.
 */
package com.lorvirix.leplay.main.ui.home;

import com.lorvirix.leplay.main.ui.home.viewmodel.HomeGameViewModel;

public final class HomeGameFragmentFactoryInjector {
  public static void injectFactory(HomeGameFragment target, HomeGameViewModel.AssistedFactory factory) {
    target.setViewModelFactory(factory);
  }
}
