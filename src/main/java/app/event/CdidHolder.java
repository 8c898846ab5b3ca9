package app.event;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class CdidHolder {
    /** Reads the cdid from the given preferences, generating and storing a random one when absent. */
    public static LazyValue<String> cdidSupplier = new LazyValue<String>() {
        @Override
        public String create(Object[] objArr) {
            // The first argument must be a SharedPreferences.
            SharedPreferences sharedPreferences = (SharedPreferences) objArr[0];
            // A missing cdid and an empty cdid both lead to generating a new one.
            String string = sharedPreferences.getString("cdid", "");
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
            String uuid = UUID.randomUUID().toString();
            // The new value is stored, so later reads return it.
            PrefsHelper.putString(sharedPreferences, "cdid", uuid);
            return uuid;
        }
    };
}
