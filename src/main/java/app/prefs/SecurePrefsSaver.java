package app.prefs;

import util.StringUtils;
import crypto.CipherUtil;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SecurePrefsSaver {
  /**
   * Same contract as EncryptedPrefs.writeEncrypted, but this locks SecurePrefsSaver.class, so the
   * two can run at once.
   */
  public synchronized static void saveSecure(Context context, String filename, String key,
      String data) {
    if (StringUtils.isEmpty(filename) || StringUtils.isEmpty(key) || null == context) {
      return;
    }
    try {
      String encrypted = CipherUtil.encrypt(CipherUtil.getKey(), data);
      Map<String, String> idMap = new HashMap<String, String>();
      idMap.put(key, encrypted);
      PrefsUtil.putAll(context, filename, idMap);
    } catch (Throwable ex) {
    }
  }
}
