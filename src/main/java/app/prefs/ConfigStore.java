package app.prefs;

import util.StringUtils;

import java.io.File;

public class ConfigStore {
  public static String getConfig(String pKey) {
    String systemConfig = "";
    try {
      systemConfig = SystemPropertyUtil.clearProperty(pKey);
    } catch (Throwable e) {
    }
    // Falls back to the file .SystemConfig/<pKey> on external storage when the property step gave
    // nothing.
    if (StringUtils.isEmpty(systemConfig)) {
      systemConfig = ExternalStorageConfig.read(".SystemConfig" + File.separator + pKey);
    }
    return systemConfig;
  }

  public static void setConfig(String pKey, String pVal) {
    try {
      SystemPropertyUtil.clearProperty2(pKey, pVal);
    } catch (Throwable e) {
    }
    // The external copy is written only when storage is available.
    if (ExternalStorageConfig.isAvailable()) {
      ExternalStorageConfig.write(".SystemConfig" + File.separator + pKey, pVal);
    }
  }
}
