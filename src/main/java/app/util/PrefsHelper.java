/*
 * Keeps one process-wide handle to the private "cl_jm_file" preferences and one shared editor,
 * both created on the first getInstance call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static volatile PrefsHelper instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static Context context;

    private PrefsHelper() {

    }

    /**
     * Only the first call's context is used and later arguments are ignored. Every caller shares
     * the same editor object.
     */
    public static PrefsHelper getInstance(Context _c) {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    context = _c;
                    instance = new PrefsHelper();
                    preferences = _c.getSharedPreferences("cl_jm_file", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                }
            }
        }
        return instance;
    }

    SharedPreferences getPreferences() {
        return preferences == null ? context.getSharedPreferences("cl_jm_file", Context.MODE_PRIVATE) : preferences;
    }

    SharedPreferences.Editor getEditor() {
        return editor == null ? preferences.edit() : editor;
    }

}
