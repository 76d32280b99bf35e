// Stands in for androidx.collection.LongSparseArray under another name.
package collections;

import androidx.collection.LongSparseArray;

public class LongIdMap<E> extends LongSparseArray<E> {
    public LongIdMap() {
        super();
    }

    public LongIdMap(int initialCapacity) {
        super(initialCapacity);
    }
}
