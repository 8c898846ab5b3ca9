/*
 * Interface that Hilt_HomeFragment.inject casts its component to in order to inject the fragment.
 */
package com.lorvirix.leplay.main.ui.home;

public interface HomeFragmentInjector {
  void injectFragment(HomeFragment homeFragment);
}
