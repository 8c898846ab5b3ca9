package di;

import app.room.ServerRoomManager;

import app.core.model.TokenStore;

import query.DispatchCenterManager;

import app.connect.dao.ConnectConfigDao;

import session.CloudSessionFactory;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class DispatchCenterManagerFactory implements oo000o_2 {
  /**
   * Builds the dispatch center manager with CloudSessionFactory.createRequest from the token
   * store, the config DAO and the room manager, returned through o00O0O_2.OooO0Oo.
   */
  public static DispatchCenterManager provideCloudRequest(TokenStore cloudTokenStore,
      ConnectConfigDao connectConfigDao, ServerRoomManager cloudSession) {
    return o00O0O_2.OooO0Oo(CloudSessionFactory.createRequest(cloudTokenStore, connectConfigDao, cloudSession));
  }
}
