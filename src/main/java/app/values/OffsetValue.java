/*
 * Immutable holder for one long value, set once in the constructor.
 */
package app.values;

public final class OffsetValue {
    public final long value;

    public OffsetValue(long value) {
        this.value = value;
    }
}
