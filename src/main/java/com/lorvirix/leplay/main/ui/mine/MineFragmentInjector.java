package com.lorvirix.leplay.main.ui.mine;

/**
 * The object returned by generatedComponent() must implement this, or inject() fails with ClassCastException.
 */
public interface MineFragmentInjector {
  void injectMineFragment(MineFragment fragment);
}
