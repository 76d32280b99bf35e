/*
 * Holds preference key names that PaymentUtils.decrypt produces when the class initializes, and
 * reads one stored integer from a named SharedPreferences file.
 */
package dialog;

import android.content.Context;

import app.injection2.PaymentUtils;

public abstract class SettingsKeys {
    public static final String firstKey;
    public static final String secondKey;
    public static final String thirdKey;
    public static final String prefsName;
    public static final String valueKey;

    public static int readStoredValue(Context context) {
        // Mode 0 is private mode. If nothing is stored under valueKey, this returns 0.
        return context.getSharedPreferences(prefsName, 0).getInt(valueKey, 0);
    }

    static {
        prefsName = PaymentUtils.decrypt(54);
        firstKey = PaymentUtils.decrypt(55);
        secondKey = PaymentUtils.decrypt(56);
        thirdKey = PaymentUtils.decrypt(57);
        valueKey = PaymentUtils.decrypt(58);
    }
}
