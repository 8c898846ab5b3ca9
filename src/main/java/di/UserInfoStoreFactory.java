/*
 * A Dagger factory with no dependencies. It returns whatever UserStoreProvider.INSTANCE currently
 * gives and throws NullPointerException through the provides check if that value is null.
 */
package di;

import app.core.model.UserInfoStore;

import app.di.UserStoreProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class UserInfoStoreFactory implements Factory<UserInfoStore> {
  @Override
  public UserInfoStore get() {
    return provideUserInfoStore();
  }

  /**
   * Supplies the user store from UserStoreProvider.INSTANCE, returned through
   * Preconditions.checkNotNullFromProvides.
   */
  public static UserInfoStore provideUserInfoStore() {
    return Preconditions.checkNotNullFromProvides(UserStoreProvider.INSTANCE.getUserStore());
  }
}
