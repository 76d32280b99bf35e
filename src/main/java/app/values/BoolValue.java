/*
 * Immutable holder for a single boolean value fixed at construction.
 */
package app.values;

public final class BoolValue {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }
}
