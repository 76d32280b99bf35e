/*
 * An array of atomic references that grows when set writes past its end; get past the end returns
 * null instead of throwing. The backing array is a volatile field that set replaces with a larger
 * copy.
 */
package coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceArray;

import entries.ArrayEntry;

public final class GrowableArray {
    private volatile AtomicReferenceArray array;

    public GrowableArray(int initialSize) {
        this.array = new AtomicReferenceArray(initialSize);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        // The field is read once, so the bounds check and the read use the same array even if set
        // swaps it in between.
        AtomicReferenceArray current = this.array;
        Object value;
        if (index < current.length()) {
            value = current.get(index);
        } else {
            value = null;
        }

        return value;
    }

    public final void set(int index, ArrayEntry entry) {
        AtomicReferenceArray current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, entry);
        } else {
            // grow to at least twice the old length, or just enough to hold the index
            int n;
            // Example: with length 4, index 5 gives a new length of 8 and index 20 gives 21; with
            // length 0, index 0 gives 1.
            if (index + 1 < length * 2) {
                n = length * 2;
            } else {
                n = index + 1;
            }

            AtomicReferenceArray grown = new AtomicReferenceArray(n);

            for(n = 0; n < length; ++n) {
                grown.set(n, current.get(n));
            }

            grown.set(index, entry);
            this.array = grown;
        }

    }
}
