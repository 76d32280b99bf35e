/*
 * Shared singleton that returns the Long at a7_2.p as a primitive long, after checking that
 * y6_2.g.b() yields a non-null a7_2.
 */
package app.bridge2;

import ea.a7_2;
import ea.y6_2;

import java.util.List;

public final class LongFlagSupplier implements Supplier {

    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object getValue() {
        List constants = Constants.flags;
        ((a7_2) y6_2.g.b()).getClass();
        return ((Long) a7_2.p.b()).longValue();
    }
}
