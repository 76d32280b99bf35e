// Stands in for kotlin.jvm.internal.Ref.ObjectRef as the callers name it whose holder goes to a reader of lh.n_2 (SearchTextWatcher, TimeSetClickListener): the same holder as lh.n_2, b is element.
package lh;

public class CalendarHolder extends n_2 {
}
