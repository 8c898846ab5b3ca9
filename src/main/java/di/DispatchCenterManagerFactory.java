/*
 * A Dagger factory for the dispatch center manager. It pulls a token store, the connection-config
 * DAO and a room manager from their providers and passes them to
 * ManagerFactory.createRoomRepository.
 */
package di;

import app.room.ServerRoomManager;

import app.core.model.TokenStore;

import app.core.query.DispatchCenterManager;

import app.connect.dao.ConnectConfigDao;

import app.di.ManagerFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatchCenterManagerFactory implements Factory<DispatchCenterManager> {
  private final Provider<TokenStore> cloudTokenStoreProvider;

  private final Provider<ConnectConfigDao> connectConfigDaoProvider;

  private final Provider<ServerRoomManager> cloudSessionProvider;

  public DispatchCenterManagerFactory(Provider<TokenStore> cloudTokenStoreProvider,
      Provider<ConnectConfigDao> connectConfigDaoProvider,
      Provider<ServerRoomManager> cloudSessionProvider) {
    this.cloudTokenStoreProvider = cloudTokenStoreProvider;
    this.connectConfigDaoProvider = connectConfigDaoProvider;
    this.cloudSessionProvider = cloudSessionProvider;
  }

  @Override
  public DispatchCenterManager get() {
    // Each call asks all three providers again, in argument order. Whether that yields fresh or
    // shared instances depends on how those providers are bound.
    return provideDispatchCenterManager(cloudTokenStoreProvider.get(), connectConfigDaoProvider.get(), cloudSessionProvider.get());
  }

  /**
   * Builds the dispatch center manager with ManagerFactory.createRoomRepository from the token
   * store, the config DAO and the room manager, returned through Preconditions.checkNotNullFromProvides.
   */
  public static DispatchCenterManager provideDispatchCenterManager(TokenStore cloudTokenStore,
      ConnectConfigDao connectConfigDao, ServerRoomManager cloudSession) {
    return Preconditions.checkNotNullFromProvides(ManagerFactory.INSTANCE.createRoomRepository(cloudTokenStore, connectConfigDao, cloudSession));
  }
}
