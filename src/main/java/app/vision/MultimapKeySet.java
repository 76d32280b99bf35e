/*
 * Presents the keys of a map from key to value collection as a set. Reads, equality and hashing
 * delegate to that map. remove drops a key, clears its collection and lowers the owner's totalSize
 * by the number of values dropped, keeping that count consistent. clear removes keys one at a time
 * through KeyIterator.
 */
package app.vision;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Key view of a multimap. Removing a key clears its values and lowers the owner's total size.
 */
public final class MultimapKeySet extends ModalSet {
    /**
     * Maps each key to its collection of values; the set's size and membership come straight from
     * it.
     */
    public final Map map;
    public final Multimap owner;

    public MultimapKeySet(Multimap multimap, Map map) {
        super(0);
        this.owner = multimap;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Removing through the iterator, rather than calling map.clear(), sends each removal
        // through KeyIterator.remove.
        KeyIterator keyIterator = (KeyIterator) iterator();
        while (keyIterator.hasNext()) {
            keyIterator.next();
            keyIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return isKeyPresent(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return hasNoKeys();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        // A key with 3 values lowers totalSize by 3 and returns true. A key mapped to an empty
        // collection is still removed but returns false. A missing key returns false and changes
        // nothing.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return keyCount();
    }

    public final boolean hasNoKeys() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash follow the map's key set, so this set equals any set holding the same
        // keys.
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    public final boolean isKeyPresent(Object obj) {
        return this.map.containsKey(obj);
    }

    public final int keyCount() {
        return this.map.size();
    }
}
