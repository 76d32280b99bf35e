// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its R8 name: b is element (ObjectRef is final and generic, so Kotlin callers cannot alias it).
package lh;

public final class n_2 {
    /** element */
    public Object b;
}
