package app.oaid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class IdProviderBase implements IdProvider {
  private String[] selectionArgs;
  protected boolean initialized = false;
  /**
   * Static like cachedId, so one value is shared by every instance and subclass; initialized is
   * per instance, so each instance still checks once and overwrites it.
   */
  protected static boolean cachedSupported;
  private String authority;
  private String path;
  private static String cachedId;
  
  public IdProviderBase(String authority, String path) {
    this.authority = authority;
    this.path = path;
  }
  
  @Override
  public boolean isSupported(Context context) {
    return true;
  }
  
  @Override
  public String getId(Context context) {
    if (TextUtils.isEmpty(cachedId))
      try {
        Uri uri = Uri.parse("content://" + this.authority + "/" + this.path);
        Cursor cursor = context.getContentResolver().query(uri, null, null, this.selectionArgs, null);
        if (cursor != null) {
          try {
            // An empty cursor makes getString throw, and the catch leaves the id null.
            cursor.moveToFirst();
            cachedId = cursor.getString(cursor.getColumnIndex("value"));
          } finally {
            cursor.close();
          }
        } 
      } catch (Throwable throwable) {
        cachedId = null;
      }  
    return cachedId;
  }
  
  @Override
  public boolean isAvailable(Context context) {
    if (this.initialized)
      return cachedSupported; 
    if (context == null)
      return false; 
    try {
      PackageManager packageManager = context.getPackageManager();
      cachedSupported = (packageManager != null && packageManager.resolveContentProvider(this.authority, 0) != null);
    } catch (Throwable throwable) {
      cachedSupported = false;
    } 
    this.initialized = true;
    return cachedSupported;
  }
}
