package prefs;

import android.content.SharedPreferences;

/**
 * Steps the compiler factored out of the app's code into one shared class: preferences.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void saveString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
