package com.lorvirix.leplay.main.viewmodel;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class SearchViewModelRef implements oo000o_2 {
  public static String getSearchViewModelRef() {
    // Returns whatever o00O0O_2.OooO0Oo gives for SearchViewModel's name string.
    return o00O0O_2.OooO0Oo(SearchViewModelName.getSearchViewModelName());
  }
}
