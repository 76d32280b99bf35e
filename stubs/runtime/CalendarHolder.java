// Stands in for kotlin.jvm.internal.Ref.ObjectRef as the callers name it: value is element; Serializable like ObjectRef (ObjectRef is final, so callers cannot extend or rename it).
package runtime;

public class CalendarHolder implements java.io.Serializable {
    /** element */
    public Object value;
}
