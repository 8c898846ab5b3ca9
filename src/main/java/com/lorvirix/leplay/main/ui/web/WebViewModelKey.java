/*
 * Supplies the ViewModel key through Dagger's Factory interface. get() and the static
 * viewModelKey() return the same WebViewModelClassName value after a not-null check.
 */
package com.lorvirix.leplay.main.ui.web;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class WebViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return viewModelKey();
    }

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(WebViewModelClassName.className());
    }
}
