package app.sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders elements by the key the selector gives for each (compareBy(selector)), a null key first.
 * R8 merged comparators of this shape under one class; kind is the number the callers pass.
 */
public final class KeyComparator implements Comparator {
    public final Function1 selector;
    public final int kind;

    public KeyComparator(Function1 selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) this.selector.invoke(a), (Comparable) this.selector.invoke(b));
    }
}
