/*
 * A Dagger factory for the room manager. It takes a token store, a user info store and the
 * connection-config DAO from providers and hands them to ManagerFactory.createServerRoomManager.
 * Its result is one of the inputs that DispatchCenterManagerFactory pulls through its own
 * provider.
 */
package di;

import app.room.ServerRoomManager;

import app.core.model.TokenStore;
import app.core.model.UserInfoStore;

import app.connect.dao.ConnectConfigDao;

import app.di.ManagerFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerRoomManagerFactory implements Factory<ServerRoomManager> {
  private final Provider<TokenStore> tokenPairProvider;

  private final Provider<UserInfoStore> userTokenStoreProvider;

  private final Provider<ConnectConfigDao> connectConfigDaoProvider;

  public ServerRoomManagerFactory(Provider<TokenStore> tokenPairProvider,
      Provider<UserInfoStore> userTokenStoreProvider,
      Provider<ConnectConfigDao> connectConfigDaoProvider) {
    this.tokenPairProvider = tokenPairProvider;
    this.userTokenStoreProvider = userTokenStoreProvider;
    this.connectConfigDaoProvider = connectConfigDaoProvider;
  }

  @Override
  public ServerRoomManager get() {
    // Every call asks all three providers again. A null result from the manager factory makes the
    // provides check throw NullPointerException.
    return provideServerRoomManager(tokenPairProvider.get(), userTokenStoreProvider.get(), connectConfigDaoProvider.get());
  }

  /**
   * Builds the room manager with ManagerFactory.createServerRoomManager from both stores and the
   * config DAO, returned through Preconditions.checkNotNullFromProvides.
   */
  public static ServerRoomManager provideServerRoomManager(TokenStore tokenPair,
      UserInfoStore userTokenStore, ConnectConfigDao connectConfigDao) {
    return Preconditions.checkNotNullFromProvides(ManagerFactory.INSTANCE.createServerRoomManager(tokenPair, userTokenStore, connectConfigDao));
  }
}
