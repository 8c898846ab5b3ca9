package di;

import app.core.model.UserInfoStore;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class UserInfoStoreFactory implements oo000o_2 {
  /**
   * Supplies the user store from UserStoreProvider.INSTANCE, returned through o00O0O_2.OooO0Oo.
   */
  public static UserInfoStore provideConnectConfigDao() {
    return o00O0O_2.OooO0Oo(UserStoreProvider.INSTANCE.getUserStore());
  }
}
