/*
 * Keeps a single SharedPreferences in a public final field after handing it to pb_2.k together
 * with its name.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

public final class PreferencesWrapper {
    public final SharedPreferences sharedPreferences;

    public PreferencesWrapper(SharedPreferences sharedPreferences) {
        pb_2.k(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
