/*
 * Interface that Hilt_HomeGameFragment.inject casts its component to in order to inject the
 * fragment.
 */
package com.lorvirix.leplay.main.ui.home;

public interface HomeGameFragmentInjector {
  void injectFragment(HomeGameFragment homeGameFragment);
}
