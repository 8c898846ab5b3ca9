/*
 * Supplies the view model key, both as a Dagger factory and as a static call.
 */
package com.lorvirix.leplay.game.detail.ui.dialog;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class InsufficientBalanceViewModelKeyProvider implements Factory<String> {
    @Override
    public String get() {
        // Delegates so both access paths yield the same key.
        return getViewModelKey();
    }

    // Key under which the view model is registered.
    public static String getViewModelKey() {
        // The class name string is checked non-null.
        return Preconditions.checkNotNull(InsufficientBalanceViewModelName.getClassName());
    }
}
