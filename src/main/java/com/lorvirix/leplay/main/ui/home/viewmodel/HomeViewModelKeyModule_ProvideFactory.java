package com.lorvirix.leplay.main.ui.home.viewmodel;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class HomeViewModelKeyModule_ProvideFactory implements oo000o_2 {
  /**
   * Returns what o00O0O_2.OooO0Oo yields for the HomeViewModel class name.
   */
  public static String provide() {
    return o00O0O_2.OooO0Oo(HomeViewModelName.getName());
  }
}
