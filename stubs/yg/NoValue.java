// Stands in for kotlin.Unit as the callers name it: INSTANCE is Unit.INSTANCE.
package yg;

public final class NoValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {
    }
}
