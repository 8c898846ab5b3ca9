/*
 * Declares the one method a generated component uses to inject a GameDetailActivity.
 */
package com.lorvirix.leplay.game.detail;

public interface GameDetailInjector {
    void inject(GameDetailActivity activity);
}
