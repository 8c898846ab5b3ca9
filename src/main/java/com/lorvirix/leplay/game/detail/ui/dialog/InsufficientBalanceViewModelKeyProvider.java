package com.lorvirix.leplay.game.detail.ui.dialog;

import daggerchecks.DaggerPreconditions;

import daggerproviders.ProviderFactory;

public final class InsufficientBalanceViewModelKeyProvider implements ProviderFactory {
    // Key under which the view model is registered.
    public static String getViewModelKey() {
        // Fails fast on null; the key equals the view model's fully qualified class name.
        return DaggerPreconditions.checkNotNull(InsufficientBalanceViewModelName.getClassName());
    }
}
