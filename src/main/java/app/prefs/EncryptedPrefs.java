/*
 * Reads and writes one string entry of a named SharedPreferences file, passing the value through
 * com.alipay.sdk.m.e0.c on the way in and out and storing it through PrefsUtil.
 */
package app.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EncryptedPrefs {
  /**
   * Synchronized on the EncryptedPrefs class, so this read never overlaps writeEncrypted; it
   * returns null for a null context, for a file name or key rejected by d0.a.a, or when any
   * Throwable is thrown.
   */
  public synchronized static String readEncrypted(Context context, String fileName, String dataKey) {
    if (context == null || com.alipay.sdk.m.d0.a.a(fileName) || com.alipay.sdk.m.d0.a.a(dataKey))
      return null;
    String data = null;
    try {
      String encrypted = PrefsUtil.getString(context, fileName, dataKey, "");
      if (!com.alipay.sdk.m.d0.a.a(encrypted)) {
        data = com.alipay.sdk.m.e0.c.b(com.alipay.sdk.m.e0.c.a(), encrypted);
      }
    } catch (Throwable t) {
    }
    return data;
  }

  public synchronized static void writeEncrypted(Context context, String filename, String key,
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
