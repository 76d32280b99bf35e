/*
 * Shared singleton that checks b7_2.g.b.b() yields a non-null d7_2, then returns the Long at
 * d7_2.a as an int.
 */
package app.bridge2;

import ea.b7_2;
import ea.c7_2;
import ea.d7_2;

import java.util.List;

public final class IntFlagSupplier implements Supplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object getValue() {
        List constants = Constants.flags;
        ((d7_2) (c7_2) b7_2.g.b.b()).getClass();
        // The narrowing cast keeps only the low 32 bits of the long.
        return (int) ((Long) d7_2.a.b()).longValue();
    }
}
