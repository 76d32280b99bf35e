/*
 * Immutable holder for a single long value fixed at construction.
 */
package app.values;

public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
