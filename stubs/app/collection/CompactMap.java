// Stands in for androidx.collection.ArrayMap under another name.
package app.collection;

import androidx.collection.ArrayMap;

public class CompactMap<K, V> extends ArrayMap<K, V> {
    public CompactMap() {
        super();
    }
}
