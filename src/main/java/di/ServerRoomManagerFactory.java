package di;

import app.room.ServerRoomManager;

import app.core.model.TokenStore;
import app.core.model.UserInfoStore;

import app.connect.dao.ConnectConfigDao;

import session.CloudSessionFactory;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class ServerRoomManagerFactory implements oo000o_2 {
  /**
   * Builds the room manager with CloudSessionFactory.createSession from both stores and the config
   * DAO, returned through o00O0O_2.OooO0Oo.
   */
  public static ServerRoomManager provideCloudSession(TokenStore tokenPair,
      UserInfoStore userTokenStore, ConnectConfigDao connectConfigDao) {
    return o00O0O_2.OooO0Oo(CloudSessionFactory.createSession(tokenPair, userTokenStore, connectConfigDao));
  }
}
