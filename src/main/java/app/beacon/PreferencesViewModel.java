package app.beacon;

import android.content.SharedPreferences;

import androidx.lifecycle.y0_2;

import proto.PreconditionsUtil;

public final class PreferencesViewModel extends y0_2 {
    public final SharedPreferences preferences;

    /**
     * Only holds the preferences; the null check runs before the superclass constructor.
     */
    public PreferencesViewModel(SharedPreferences sharedPreferences) {
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        super();
        this.preferences = sharedPreferences;
    }
}
