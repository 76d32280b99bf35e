package support;

import app.converters.LongIdListConverter;
import app.di2.DatabaseProvider;
import app.di2.ProviderFactory;

/**
 * The graph's two scoped provider shapes: a module provider from app.di2.ProviderFactory, or one
 * from app.di2.DatabaseProvider, each held once behind a double check.
 */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static javax.inject.Provider scoped(LongIdListConverter module, javax.inject.Provider source, int index) {
        return dagger.internal.DoubleCheck.provider(new ProviderFactory(module, source, index));
    }

    public static javax.inject.Provider moduleScoped(LongIdListConverter module, javax.inject.Provider source, int index) {
        return dagger.internal.DoubleCheck.provider(new DatabaseProvider(module, source, index));
    }
}
