// Stands in for kotlin.jvm.internal.Ref.ObjectRef as the timer-holder callers name it (the same holder as lh.n_2, which SearchTextWatcher reads: b is element).
package ref;

public class CalendarHolder extends lh.n_2 {
}
