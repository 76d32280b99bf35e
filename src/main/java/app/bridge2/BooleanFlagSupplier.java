/*
 * Returns the FLAG preference as a Boolean on each get, after requiring the provider to hand back
 * a non-null FeaturePreferences; INSTANCE is the shared instance.
 */
package app.bridge2;

import app.config.FeaturePreferences;
import app.config.FeaturePreferencesProvider;

import java.util.List;

public final class BooleanFlagSupplier implements ValueSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List list = MyStrategyImpl.flags;

        ((FeaturePreferences) FeaturePreferencesProvider.INSTANCE.get()).getClass();
        return Boolean.valueOf(((Boolean) FeaturePreferences.FLAG.get()).booleanValue());
    }
}
