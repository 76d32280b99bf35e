/*
 * Keeps the SharedPreferences given at construction, so screens can reach settings through a
 * ViewModel that outlives configuration changes.
 */
package app.beacon;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

public final class PreferencesViewModel extends ViewModel {
    public final SharedPreferences preferences;

    public PreferencesViewModel(SharedPreferences sharedPreferences) {
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        super();
        this.preferences = sharedPreferences;
    }
}
