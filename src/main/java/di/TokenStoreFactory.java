package di;

import app.core.model.TokenStore;

import o00o00oO.o00O0O_2;

import o00o00oo.oo000o_2;

public final class TokenStoreFactory implements oo000o_2 {
  /**
   * Supplies the token store from TokenStoreProvider.INSTANCE, returned through o00O0O_2.OooO0Oo.
   */
  public static TokenStore provideCloudGameService() {
    return o00O0O_2.OooO0Oo(TokenStoreProvider.INSTANCE.getTokenStore());
  }
}
