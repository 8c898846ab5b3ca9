package app.prefs;

import java.io.File;

public class ConfigStore {
  public static String getConfig(String pKey) {
    String systemConfig = "";
    try {
      systemConfig = SystemPropertyUtil.clearProperty(pKey);
    } catch (Throwable e) {
    }
    // Falls back to the file .SystemConfig/<pKey> on external storage when the property step gave
    // nothing; the served Alipay SDK's version of that step deletes the file and answers empty.
    if (com.alipay.sdk.m.d0.a.a(systemConfig)) {
      systemConfig = com.alipay.sdk.m.g0.c.a(".SystemConfig" + File.separator + pKey);
    }
    return systemConfig;
  }

  public static void setConfig(String pKey, String pVal) {
    try {
      SystemPropertyUtil.clearProperty2(pKey, pVal);
    } catch (Throwable e) {
    }
    // Only when storage is available; the served Alipay SDK's version deletes the external copy
    // rather than writing it.
    if (com.alipay.sdk.m.g0.c.a()) {
      com.alipay.sdk.m.g0.c.a(".SystemConfig" + File.separator + pKey, pVal);
    }
  }
}
