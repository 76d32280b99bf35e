/*
 * Returns the LIMIT preference as an Integer on each get, after requiring the provider to hand
 * back a non-null UserPreferences.
 */
package app.bridge2;

import app.config.UserPreferences;
import app.config.PreferencesProvider;

import java.util.List;

public final class LongValueSupplier implements ValueSupplier {
    public static final LongValueSupplier INSTANCE = new LongValueSupplier();

    @Override
    public final Object get() {
        List list = MyStrategyImpl.flags;

        ((UserPreferences) PreferencesProvider.INSTANCE.get()).getClass();
        // The cast to int keeps only the low 32 bits, so a stored 4294967297 comes back as 1.
        return Integer.valueOf((int) ((Long) UserPreferences.LIMIT.get()).longValue());
    }
}
