/*
 * Shared singleton that returns the Long at a7_2.t as a primitive long, once y6_2.g.b() is checked
 * to yield a non-null a7_2.
 */
package app.bridge2;

import ea.a7_2;
import ea.y6_2;

import java.util.List;

public final class TimeoutFlagSupplier implements Supplier {

    public static final TimeoutFlagSupplier INSTANCE = new TimeoutFlagSupplier();

    @Override
    public final Object getValue() {
        List constants = Constants.flags;
        ((a7_2) y6_2.g.b()).getClass();
        return ((Long) a7_2.t.b()).longValue();
    }
}
