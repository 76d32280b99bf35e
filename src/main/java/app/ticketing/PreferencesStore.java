/*
 * Holds one SharedPreferences instance, which goes through pb_2.k before it is stored in the final
 * field.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

public final class PreferencesStore {

    public final SharedPreferences sharedPreferences;

    public PreferencesStore(SharedPreferences sharedPreferences) {
        pb_2.k(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
