/*
 * Contract that the fragment component fulfils to inject the dialog's dependencies.
 */
package com.lorvirix.leplay.game.detail.ui.dialog;

public interface InsufficientBalanceDialogInjector {
    void inject(InsufficientBalanceDialog fragment);
}
