/*
 * Saves the state of settings switches into the activity's SharedPreferences, with the type given
 * at construction choosing which keys change. Each write goes through its own editor and commit,
 * which writes synchronously, so the value is stored when the listener returns.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import dialog.SettingsKeys;

import pl.welrilin.p24lib.settings.PaymentSettingsActivity;

public final class PaymentSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which setting this listener stores.
    public final int type;
    public final PaymentSettingsActivity activity;

    public PaymentSettingsSwitchListener(PaymentSettingsActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                // Checked stores 1, unchecked stores 2.
                int i = !isChecked ? 2 : 1;
                // Mode 0 is Context.MODE_PRIVATE; every branch opens the same prefsName file.
                SharedPreferences.Editor edit = this.activity.getSharedPreferences(SettingsKeys.prefsName, 0).edit();
                edit.putInt(SettingsKeys.stateKey, i);
                edit.commit();
                return;
            case 1:
                boolean z = true;
                // On: mode 1 and flag true; off: mode 3 and flag false.
                if (isChecked) {
                    SharedPreferences.Editor edit2 = this.activity.getSharedPreferences(SettingsKeys.prefsName, 0).edit();
                    edit2.putInt(SettingsKeys.modeKey, 1);
                    edit2.commit();
                    SharedPreferences.Editor edit3 = this.activity.getSharedPreferences(SettingsKeys.prefsName, 0).edit();
                    edit3.putBoolean(SettingsKeys.flagKey, true);
                    edit3.commit();
                    return;
                }
                SharedPreferences.Editor edit4 = this.activity.getSharedPreferences(SettingsKeys.prefsName, 0).edit();
                edit4.putInt(SettingsKeys.modeKey, 3);
                edit4.commit();
                SharedPreferences.Editor edit5 = this.activity.getSharedPreferences(SettingsKeys.prefsName, 0).edit();
                // z is always true on reaching this line, so it becomes false and the off path
                // stores flag false.
                if (z) {
                    z = false;
                }
                edit5.putBoolean(SettingsKeys.flagKey, z);
                edit5.commit();
                return;
            default:
                // Inverted: checked stores 0, unchecked stores 1.
                int i2 = !isChecked ? 1 : 0;
                SharedPreferences.Editor edit6 = this.activity.getSharedPreferences(SettingsKeys.prefsName, 0).edit();
                edit6.putInt(SettingsKeys.valueKey, i2);
                edit6.commit();
                return;
        }
    }
}
