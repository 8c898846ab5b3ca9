/*
 * Contract the fragment component meets so a KaoPuYunFragment can be injected.
 */
package com.lorvirix.leplay.control.ui.fragment;

public interface KaoPuYunFragmentInjector {
  void inject(KaoPuYunFragment fragment);
}
