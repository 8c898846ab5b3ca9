/*
 * Thin helpers over private-mode SharedPreferences files: each call opens the file by name, and
 * each write goes through an editor committed synchronously before returning.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsUtil {
  public static void putString(Context context, String fileName, String key, String value) {
    // A null value is dropped rather than stored, so it never removes an existing entry.
    if (value == null)
      return;
    SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    if (editor != null) {
      editor.putString(key, value);
      editor.commit();
    }
  }

  /**
   * All entries are applied in one commit rather than one per key; a null map writes nothing.
   */
  public static void putAll(Context context, String fileName, Map<String, String> map) {
    if (map == null)
      return;
    SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    if (editor != null) {
      for (String key : map.keySet()) {
        editor.putString(key, map.get(key));
      }
      editor.commit();
    }
  }

  public static String getString(Context context, String fileName, String key, String defValue) {
    SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    // defValue comes back when the key is absent.
    return pref.getString(key, defValue);
  }
}
