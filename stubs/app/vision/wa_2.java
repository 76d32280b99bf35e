// Stands in for dagger.internal.Preconditions (a = checkNotNullFromProvides) under the name the module factories use.
package app.vision;

import dagger.internal.Preconditions;

public final class wa_2 {
    private wa_2() {
    }

    public static Object a(Object reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
