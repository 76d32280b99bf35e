/*
 * Holds one SharedPreferences instance, which is passed through pb_2.k and kept in a public final
 * field.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

public final class PreferencesHolder {
    public final SharedPreferences sharedPreferences;
    public PreferencesHolder(SharedPreferences sharedPreferences) {
        pb_2.k(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
