package app.prefs;

import util.StringUtils;
import crypto.CipherUtil;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EncryptedPrefs {
  /**
   * Returns null when an argument is missing, nothing is stored under dataKey, or reading or
   * decrypting throws. Holds the EncryptedPrefs.class lock, shared with writeEncrypted.
   */
  public synchronized static String readEncrypted(Context context, String fileName, String dataKey) {
    if (context == null || StringUtils.isEmpty(fileName) || StringUtils.isEmpty(dataKey))
      return null;
    String data = null;
    try {
      String encrypted = PrefsUtil.getString(context, fileName, dataKey, "");
      if (!StringUtils.isEmpty(encrypted)) {
        data = CipherUtil.decrypt(CipherUtil.getKey(), encrypted);
      }
    } catch (Throwable t) {
    }
    return data;
  }

  /**
   * A missing context, file name or key makes this a no-op. Encryption and storage failures are
   * swallowed, so the caller gets no signal.
   */
  public synchronized static void writeEncrypted(Context context, String filename, String key,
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
