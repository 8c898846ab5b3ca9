/*
 * Stores one transformed string entry the same way EncryptedPrefs.writeEncrypted does, but locks
 * its own class, so it does not exclude EncryptedPrefs calls.
 */
package app.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SecurePrefsSaver {
  /**
   * Any Throwable is swallowed, so a failed write is silent.
   */
  public synchronized static void saveSecure(Context context, String filename, String key,
      String data) {
    if (com.alipay.sdk.m.d0.a.a(filename) || com.alipay.sdk.m.d0.a.a(key) || null == context) {
      return;
    }
    try {
      String encrypted = com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), data);
      Map<String, String> idMap = new HashMap<String, String>();
      idMap.put(key, encrypted);
      PrefsUtil.putAll(context, filename, idMap);
    } catch (Throwable ex) {
    }
  }
}
