// Stands in for androidx.collection.ArrayMap under another name.
package app.collection;

import androidx.collection.ArrayMap;

public class ArrayMap2<K, V> extends ArrayMap<K, V> {
    public ArrayMap2() {
        super();
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }
}
