/*
 * Stores strings and string arrays in SharedPreferences. The key "device_id" goes to a separate
 * file when one has been opened, and every other key goes to the main file. Each file is opened
 * through openPreferences, which on API 26+ first moves the file into device-protected storage.
 * Arrays are saved as newline-joined strings and split again on read. Writes go through
 * writeString, where allowEmpty decides whether null or empty values are kept. getInstance lazily
 * builds one shared instance with allowEmpty set and no device-id file.
 */
package app.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import log.Log2;

import java.net.SocketException;
import java.util.Collections;

public class SharedPrefsCache extends IdentifierStore {
    public static SharedPrefsCache instance;
    public boolean allowEmpty = false;
    public SharedPreferences deviceIdPrefs;
    public final SharedPreferences prefs;

    public interface ValueProvider {
        String provide() throws SocketException;
    }

    /** Opens the preferences in device-protected storage on API 26+, migrating existing data there. */
    public static SharedPreferences openPreferences(Context context, String str, int i) {
        if (Build.VERSION.SDK_INT >= 26) {
            // This starts as the original context, so a failure below falls back to ordinary
            // storage.
            Context storageContext = context;
            try {
                storageContext = context.createDeviceProtectedStorageContext();
                if (!storageContext.moveSharedPreferencesFrom(context, str)) {
                    Log2.global().warn(Collections.singletonList("SharedPreferenceCacheHelper"), "Failed to migrate shared preferences.");
                }
            } catch (Throwable th) {
                Log2.global().error(Collections.singletonList("SharedPreferenceCacheHelper"), "Create protected storage context failed", th);
            }
            context = storageContext;
        }
        return context.getSharedPreferences(str, i);
    }

    public SharedPrefsCache(Context context, String str, String str2) {
        this.prefs = openPreferences(context, str, 0);
        this.deviceIdPrefs = openPreferences(context, str2, 0);
    }

    public static synchronized SharedPrefsCache getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsCache(context, "_global_cache", true);
        }
        return instance;
    }

    @Override
    public void setString(String str, String str2) {
        writeString(str, str2);
    }

    @Override
    public void setStringArray(String str, String[] strArr) {
        // A null key or null array writes nothing. For example, {"a","b"} is stored as "a\nb".
        if (str != null && strArr != null) {
            writeString(str, TextUtils.join("\n", strArr));
        }
    }

    @Override
    public String getString2(String str) {
        return getPrefs(str).getString(str, null);
    }

    @Override
    public String[] getStringArray(String str) {
        String string = getPrefs(str).getString(str, null);
        // A missing or empty value gives null, not an empty array.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string.split("\n");
    }

    @Override
    public void remove2(String str) {
        SharedPreferences prefs2 = getPrefs(str);
        if (prefs2 != null && prefs2.contains(str)) {
            getPrefs(str).edit().remove(str).apply();
        }
        super.remove2(str);
    }

    public SharedPreferences getPrefs(String str) {
        SharedPreferences sharedPreferences;
        // Only "device_id" is routed to deviceIdPrefs, and only when that field is non-null.
        return ((!"device_id".equals(str) || (sharedPreferences = this.deviceIdPrefs) == null) ? this.prefs : sharedPreferences);
    }

    public synchronized String getOrCreate(String str, ValueProvider valueProvider) throws SocketException {
        String provide;
        // A key that is present returns its stored value, even an empty one. The provider runs
        // only for an absent key, and if it throws, nothing is written.
        if (getPrefs(str).contains(str)) {
            return getStoredString(str);
        }
        if (valueProvider != null) {
            provide = valueProvider.provide();
        } else {
            provide = null;
        }
        writeString(str, provide);
        return provide;
    }

    public String getStoredString(String str) {
        return getPrefs(str).getString(str, null);
    }

    public void writeString(String str, String str2) {
        // Without allowEmpty, null or empty values are skipped. With it, null is stored as "".
        if (this.allowEmpty || !TextUtils.isEmpty(str2)) {
            SharedPreferences.Editor edit = getPrefs(str).edit();
            edit.putString(str, this.allowEmpty && str2 == null ? "" : str2);
            edit.apply();
        }
    }

    /**
     * This constructor leaves deviceIdPrefs null, so every key uses prefs.
     */
    public SharedPrefsCache(Context context, String str, boolean z) {
        this.prefs = openPreferences(context, str, 0);
        this.allowEmpty = z;
    }
}
