/*
 * Contract for a device-id source; OaidManager calls isAvailable, then isSupported, then getId.
 */
package app.oaid;

import android.content.Context;

public interface IdProvider {
  boolean isSupported(Context context);
  
  String getId(Context context);
  
  boolean isAvailable(Context context);
}
