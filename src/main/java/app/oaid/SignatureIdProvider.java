/*
 * Gets an id from a bound service in another package. isAvailable checks that this package is
 * installed with a version code of at least 1. isSupported builds an intent from the package, the
 * optional service class and the optional action, and binds it through a ServiceConnector. getId
 * then queries the proxy with the sdk id, the SHA-1 of the first signing certificate of the
 * package named by that sdk id, and the key name. It caches a non-empty answer and unbinds.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.tool.OooOO0_2;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public class SignatureIdProvider implements IdProvider {
  private boolean supported;
  
  /**
   * Static, so it is shared by every instance; once set, getId returns it without querying.
   */
  private static String cachedOuid;
  
  private String packageName;
  
  private String serviceName;
  
  private String action;
  
  private String interfaceName;
  
  private String signatureHash;
  
  private String sdkId;
  
  private ServiceConnector connector;
  
  /**
   * Per instance and counted down once; after this instance's first connection, later awaits
   * return immediately.
   */
  private final CountDownLatch readyLatch = new CountDownLatch(1);
  
  private boolean checked;
  
  public SignatureIdProvider(String packageName, String serviceName, String action, String interfaceName) {
    this.packageName = packageName;
    this.serviceName = serviceName;
    this.action = action;
    this.interfaceName = interfaceName;
  }
  
  @Override
  public boolean isSupported(Context context) {
    if (context == null || TextUtils.isEmpty(this.packageName))
      return false; 
    if (this.connector == null)
      this.connector = new ServiceConnector(this.interfaceName, readyLatch); 
    Intent intent = new Intent();
    if (TextUtils.isEmpty(this.serviceName)) {
      intent.setPackage(this.packageName);
    } else {
      intent.setComponent(new ComponentName(this.packageName, this.serviceName));
    } 
    if (!TextUtils.isEmpty(this.action))
      intent.setAction(this.action); 
    return this.connector.bind(context, intent);
  }
  
  @Override
  public String getId(Context context) {
    if (TextUtils.isEmpty(cachedOuid) && this.connector != null && this.connector.getProxy() != null)
      try {
        // getVersion becomes transaction code 1, and the sdk id fills the first string slot; if
        // the signature hash is still null, queryId skips it and only two strings follow the
        // token.
        cachedOuid = this.connector.getProxy().queryId(getSdkId(context), getSignatureHash(context), getKeyName(), getVersion());
        // The binding is kept when the id is empty, so a later call can query again.
        if (!TextUtils.isEmpty(cachedOuid))
          context.unbindService(this.connector);
      } catch (Throwable throwable) {}  
    return cachedOuid;
  }
  
  @Override
  public boolean isAvailable(Context context) {
    if (checked)
      return supported; 
    if (context != null && !TextUtils.isEmpty(this.packageName)) {
      try {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(this.packageName, 0);
        // This branch returns without setting checked, so on API 28 and later the package manager
        // is asked on every call.
        if (Build.VERSION.SDK_INT >= 28) {
          return (packageInfo != null && packageInfo.getLongVersionCode() >= 1L);
        }
        supported = (packageInfo != null && packageInfo.versionCode >= 1);
      } catch (Throwable throwable) {
        // A package that is not installed throws NameNotFoundException, and this false is not
        // remembered either.
        return false;
      } 
    } else {
      supported = false;
    } 
    checked = true;
    return supported;
  }
  
  public String getKeyName() {
    return "OUID";
  }
  
  public String getSdkId(Context context) {
    if (TextUtils.isEmpty(this.sdkId))
      this.sdkId = OooOO0_2.OooO00o().OooO0O0(context); 
    return this.sdkId;
  }
  
  public int getVersion() {
    return 1;
  }
  
  public String getSignatureHash(Context context) {
    if (TextUtils.isEmpty(this.signatureHash))
      try {
        this.sdkId = getSdkId(context);
        PackageManager packageManager = context.getPackageManager();
        // The sdk id is used here as the package name.
        PackageInfo packageInfo = packageManager.getPackageInfo(this.sdkId, PackageManager.GET_SIGNATURES);
        if (packageInfo != null && packageInfo.signatures != null) {
          Signature[] signature = packageInfo.signatures;
          if (signature.length > 0) {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // Only the first signing certificate is hashed.
            byte[] digest = messageDigest.digest(signature[0].toByteArray());
            int i = 0;
            StringBuilder stringBuilder = new StringBuilder();
            while (i < digest.length) {
              // two lowercase hex digits per byte, zero-padded
              String hex = Integer.toHexString(digest[i] & 0xFF | 0x100);
              // For example, byte 0x0A gives 0x10A, which is hex 10a, and substring(1, 3) keeps
              // 0a; a 20-byte SHA-1 digest yields 40 characters.
              stringBuilder.append(hex.substring(1, 3));
              i++;
            } 
            this.signatureHash = stringBuilder.toString();
          } 
        } 
      } catch (Throwable throwable) {} 
    // Stays null after any failure, so the next call computes it again.
    return this.signatureHash;
  }
}
