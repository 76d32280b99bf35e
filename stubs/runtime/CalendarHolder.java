// Stands in for kotlin.jvm.internal.Ref.ObjectRef as the callers name it: value is element (ObjectRef is final, so callers cannot extend or rename it).
package runtime;

public class CalendarHolder {
    /** element */
    public Object value;
}
