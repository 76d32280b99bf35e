// Stands in for kotlin.sequences.SequencesKt as the callers name it: filter is filter, toList is toCollection into a new ArrayList (what toMutableList does; the callers keep an ArrayList).
package streams;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    public static <T> ArrayList<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toCollection(sequence, new ArrayList<T>());
    }
}
