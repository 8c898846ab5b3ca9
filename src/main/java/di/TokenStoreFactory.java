/*
 * A Dagger factory with no dependencies. It returns whatever TokenStoreProvider.INSTANCE currently
 * gives and throws NullPointerException through the provides check if that value is null.
 */
package di;

import app.core.model.TokenStore;

import app.di.TokenStoreProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<TokenStore> {
  @Override
  public TokenStore get() {
    return provideTokenStore();
  }

  /**
   * Supplies the token store from TokenStoreProvider.INSTANCE, returned through
   * Preconditions.checkNotNullFromProvides.
   */
  public static TokenStore provideTokenStore() {
    return Preconditions.checkNotNullFromProvides(TokenStoreProvider.INSTANCE.getTokenStore());
  }
}
