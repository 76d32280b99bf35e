// Stands in for kotlin.jvm.internal.Ref.ObjectRef as the callers name it whose holder goes to a reader of lh.n_2 (SearchTextWatcher): the same holder as lh.n_2, b is element.
package ref;

public class CalendarHolder extends lh.n_2 {
}
