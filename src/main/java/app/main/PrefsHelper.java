package app.main;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Eager singleton. Both methods read and write the default shared preferences of the context
 * passed in.
 */
public class PrefsHelper {
    private static PrefsHelper instance = new PrefsHelper();

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        return instance;
    }

    public String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value straight
        // away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
