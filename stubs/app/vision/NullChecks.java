// Stands in for dagger.internal.Preconditions (requireNonNull = checkNotNullFromProvides).
package app.vision;

import dagger.internal.Preconditions;

public final class NullChecks {
    private NullChecks() {
    }

    public static Object requireNonNull(Object reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
