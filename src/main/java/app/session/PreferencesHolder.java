/*
 * Stores a SharedPreferences that is checked to be non-null at construction, so code reading the
 * preferences field needs no null test.
 */
package app.session;

import android.content.SharedPreferences;

import proto.PreconditionsUtil;

public final class PreferencesHolder {

    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences sharedPreferences) {
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        preferences = sharedPreferences;
    }
}
