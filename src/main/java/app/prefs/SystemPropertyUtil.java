/*
 * Removes a named JVM system property and ignores any failure, such as a SecurityException;
 * clearProperty then returns an empty string.
 */
package app.prefs;

public class SystemPropertyUtil {
  public static String clearProperty(String pKey) {
    try {
      System.clearProperty(pKey);
    } catch (Throwable e) {
    }
    return "";
  }

  public static void clearProperty2(String pKey, String pVal) {
    try {
      System.clearProperty(pKey);
    } catch (Throwable e) {
    }
  }
}
