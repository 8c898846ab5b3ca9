/*
 * Hands the assisted view-model factory to the activity through its setter.
 */
package com.lorvirix.leplay.game.detail;

public final class GameDetailViewModelInjector {
    public static void injectViewModel(GameDetailActivity activity, GameDetailViewModel.AssistedFactory factory) {
        activity.setViewModelFactory(factory);
    }
}
