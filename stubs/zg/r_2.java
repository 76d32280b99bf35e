// Stands in for kotlin.collections.EmptyMap under its R8 name: b is its instance (MapsKt.emptyMap()).
package zg;

import java.util.Map;

public final class r_2 {
    public static final Map b = kotlin.collections.MapsKt.emptyMap();

    private r_2() {
    }
}
