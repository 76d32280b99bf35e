// Stands in for kotlin.Unit as the callers name it: INSTANCE is Unit.INSTANCE.
package app.common;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
