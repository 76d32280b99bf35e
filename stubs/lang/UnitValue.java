// Stands in for kotlin.Unit as the callers name it: INSTANCE is Unit.INSTANCE.
package lang;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
