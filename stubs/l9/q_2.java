// Stands in for Guava's ImmutableMap.Builder (f = put, b = buildOrThrow) under the name the graph uses.
package l9;

import com.google.common.collect.ImmutableMap;

public final class q_2 {
    private final ImmutableMap.Builder builder;

    public q_2(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public q_2 f(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public ImmutableMap b() {
        return builder.buildOrThrow();
    }
}
