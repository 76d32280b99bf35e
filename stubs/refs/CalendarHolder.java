// Stands in for kotlin.jvm.internal.Ref.ObjectRef as the callers name it (the same holder as runtime.CalendarHolder: value is element).
package refs;

public class CalendarHolder extends runtime.CalendarHolder {
}
