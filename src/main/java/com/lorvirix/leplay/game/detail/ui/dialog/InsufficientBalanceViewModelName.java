/*
 * Holds the fully qualified view model class name, used as its key.
 */
package com.lorvirix.leplay.game.detail.ui.dialog;

public final class InsufficientBalanceViewModelName {
    public static String getClassName() {
        return "com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceViewModel";
    }
}
