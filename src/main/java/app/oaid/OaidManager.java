/*
 * Lazily created singleton that chooses an id provider when constructed and stores the device id
 * in preferences under one key. initToken acts only when auth is enabled and the stored value is
 * still -1. getOaid then runs init, which keeps the application context, checks isAvailable and,
 * only if that passes, isSupported; the id is read only when both succeed. A blank or all-zero id
 * is stored back as -1, so a later initToken tries again.
 */
package app.oaid;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.OooOO0_2;

import app.login.config.ConfigKeys;
import app.login.config.OperatorLoginConfig;

import app.util.JsonUtils;
import app.util.PreferenceStore;
import app.util.SdkLog;

public class OaidManager {
  private Context appContext;
  
  private static OaidManager instance;
  
  private boolean supported;
  
  private boolean hasId;
  
  public OaidManager() {
    this.supported = false;
    this.hasId = false;
    this.provider = ProviderFactory.createProvider(OooOO0_2.OooO00o().OooO());
  }
  
  private IdProvider provider;
  
  public static OaidManager getInstance() {
    if (instance == null)
      instance = new OaidManager(); 
    return instance;
  }
  
  private void init(Context context) {
    if (this.provider != null && context != null)
      this.appContext = context.getApplicationContext(); 
    // The assignment sits in the condition: supported takes the isAvailable result, and
    // isSupported, which may bind a service, runs only when it is true; otherwise hasId keeps its
    // earlier value.
    if (this.supported = checkSupported()) {
      this.hasId = this.provider.isSupported(this.appContext);
    } 
  }
  
  private boolean checkSupported() {
    boolean available = false;
    try {
      if (this.appContext == null || this.provider == null)
        return false; 
      available = this.provider.isAvailable(this.appContext);
    } catch (Throwable throwable) {}
    return available;
  }
  
  private String getOaid(Context context) {
    init(context);
    return this.hasId ? getIdInternal() : null;
  }
  
  private String getIdInternal() {
    String id = null;
    try {
      if (this.appContext != null && this.provider != null && this.hasId)
        id = this.provider.getId(this.appContext); 
    } catch (Throwable throwable) {}
    return id;
  }
  
  public void initToken(Context context) {
    try {
      // -1 is the default and means no id has been stored yet.
      String stored = PreferenceStore.getString(context, ConfigKeys.configKey, "-1");
      if (OperatorLoginConfig.authEnabled && "-1".equals(stored)) {
        String oaid = getOaid(context);
        SdkLog.verbose("ProcessShanYanLogger", new Object[] { "init token dv", oaid });
        // an all-zero id means the user has limited tracking
        if (JsonUtils.isBlank(oaid) || "00000000-0000-0000-0000-000000000000".equals(oaid)) {
          PreferenceStore.putString(context, ConfigKeys.configKey, "-1");
        } else {
          PreferenceStore.putString(context, ConfigKeys.configKey, oaid);
        } 
      } 
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } 
  }
}
