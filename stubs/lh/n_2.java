// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its R8 name: b is element; Serializable like ObjectRef (ObjectRef is final and generic, so Kotlin callers cannot alias it). Open so that lh.CalendarHolder and ref.CalendarHolder, whose writers hand them to readers of n_2 (SearchTextWatcher, TimeSetClickListener), are this same holder.
package lh;

public class n_2 implements java.io.Serializable {
    /** element */
    public Object b;
}
