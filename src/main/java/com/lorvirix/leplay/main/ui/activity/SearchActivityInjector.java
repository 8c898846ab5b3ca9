/*
 * A single-method contract that receives a SearchActivity to inject into.
 */
package com.lorvirix.leplay.main.ui.activity;

public interface SearchActivityInjector {
  void inject(SearchActivity searchActivity);
}
