// Stands in for Guava's CollectPreconditions (c = checkNonnegative) under the name the graph uses, and
// kotlin.comparisons.ComparisonsKt.compareValues (d), which R8 merged under the same name.
package app.vision;

import com.google.common.base.Preconditions;

public final class sa_2 {
    private sa_2() {
    }

    public static int c(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    /** kotlin.comparisons.ComparisonsKt.compareValues */
    public static int d(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
