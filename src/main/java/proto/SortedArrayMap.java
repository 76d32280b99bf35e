/*
 * Implements a map with Comparable keys. It keeps up to maxArraySize entries as SmallEntry objects
 * in a key-sorted list searched by binary search, and places larger keys in a TreeMap. Both stores
 * begin as empty Collections placeholders and are replaced by an ArrayList or a TreeMap on the
 * first write. Every mutator first calls checkMutable, so once immutable is set, writes throw
 * UnsupportedOperationException. The AbstractMap overrides at the end only forward to the methods
 * above them.
 */
package proto;

import app.proto2.EntrySet;
import app.vision.SharedInstances;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    /**
     * With 0, every entry goes to the overflow map, because findIndex on an empty list yields
     * insertion point 0.
     */
    public final int maxArraySize;
    /**
     * The methods here keep the overflow map empty unless this list is full, and keep every key in
     * the list below every overflow key.
     */
    public List entryList;
    public Map overflowMap;
    public boolean immutable;
    public volatile EntrySet entrySetCache;
    /**
     * A reverse-order view of the same TreeMap, created in getOverflowMap, so later changes to
     * overflowMap show through it.
     */
    public Map descendingOverflowMap;

    public static final int INITIAL_ORDER = 0;

    public final Object lookup(Object otherKey) {
        Object rightNode;
        Comparable key = (Comparable) otherKey;
        int index = findIndex(key);
        if (index >= 0) {
            rightNode = ((SmallEntry) entryList.get(index)).value;
        } else {
            rightNode = overflowMap.get(key);
        }
        return rightNode;
    }

    public final Set getEntrySetCache() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySet(this, 1);
        }
        return entrySetCache;
    }

    public final Object putEntry(Object newKey, Object value) {
        return insert((Comparable) newKey, value);
    }

    public final Object insert(Comparable key, Object value) {
        checkMutable();
        int index = findIndex(key);
        if (index >= 0) {
            Object prevData = ((SmallEntry) entryList.get(index)).setValue(value);
            return prevData;
        }
        checkMutable();
        // The first insert replaces the immutable empty placeholder with an ArrayList sized to
        // maxArraySize.
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList(maxArraySize);
        }
        // Example: keys 1, 3, 5 with maxArraySize 3 and new key 4 give index -3, so the insertion
        // point is 2; 5 then goes to the overflow map and the list reads 1, 3, 4.
        final int insertionPoint = -(index + 1);
        // Example: for keys 1, 3, 4, key 7 gives index -4 and insertion point 3, so it goes to the
        // overflow map, and put returns any previous value stored there.
        if (insertionPoint >= maxArraySize) {
            return getOverflowMap().put(key, value);
        }
        int size = entryList.size();
        if (size == maxArraySize) {
            // The array part is full: its last entry moves to the overflow map.
            SmallEntry removed = (SmallEntry) entryList.remove(size - 1);
            getOverflowMap().put(removed.key, removed.value);
        }
        entryList.add(insertionPoint, new SmallEntry(this, key, value));
        return null;
    }

    // Returns the index of the key, or -(insertion point + 1) when it is not in the array part.
    public final int findIndex(Comparable key) {
        int left = 0;
        int right = entryList.size() - 1;
        if (right >= 0) {
            // Comparing with the last key first means a key above every key in the list costs one
            // comparison, so ascending inserts skip the binary search.
            int cmp = key.compareTo(((SmallEntry) entryList.get(right)).key);
            if (cmp > 0) {
                // Example: keys 2, 4, 6 and key 7 give -(2 + 2) = -4, which is insertion point 3.
                return -(right + 2);
            }
            if (cmp == 0) {
                return right;
            }
        }
        while (left <= right) {
            final int mid = (left + right) / 2;
            int cmp = key.compareTo(((SmallEntry) entryList.get(mid)).key);
            if (cmp < 0) {
                right = mid - 1;
            } else if (cmp > 0) {
                left = mid + 1;
            } else {
                return mid;
            }
        }
        // Example: keys 2, 4, 6 and key 5 end the loop with left 2, giving -3, which is insertion
        // point 2.
        return -(left + 1);
    }

    public final Iterable getOverflowEntries() {
        if (overflowMap.isEmpty()) {
            // An empty overflow map yields the shared SharedInstances.DEFAULT_DECODER instead of
            // the map's own entry set.
            return SharedInstances.DEFAULT_DECODER;
        }
        return overflowMap.entrySet();
    }

    public final Object removeArrayEntry(int index) {
        checkMutable();
        Object removed = ((SmallEntry) entryList.remove(index)).value;
        // The smallest overflow entry, first in TreeMap order, is appended at the end; it is above
        // every remaining list key, so the list stays sorted and full.
        if (!overflowMap.isEmpty()) {
            var iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            entryList.add(new SmallEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return removed;
    }

    public final Map.Entry getArrayEntryAt(int index) {
        return (Map.Entry) entryList.get(index);
    }

    public final int getTotalSize() {
        return entryList.size() + overflowMap.size();
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // Only the empty placeholder is replaced; an existing TreeMap is kept, empty or not,
        // together with its descending view.
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap();
            this.descendingOverflowMap = ((TreeMap) overflowMap).descendingMap();
        }
        return (SortedMap) overflowMap;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void clearEntries() {
        checkMutable();
        // After clearing, the ArrayList and TreeMap stay in place and are reused by later inserts.
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    public final Object removeEntry(Object otherKey) {
        checkMutable();
        var key = (Comparable) otherKey;
        int index = findIndex(key);
        if (index >= 0) {
            return removeArrayEntry(index);
        }
        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(key);
    }

    public final boolean containsEntry(Object key) {
        var comparable = (Comparable) key;
        return (findIndex(comparable) >= 0) ||
            (overflowMap.containsKey(comparable));
    }

    public final int computeHashCode() {
        int hash = 0;
        int i = getArraySize();
        for (int j = 0; j < i; j++) {
            hash += ((SmallEntry) entryList.get(j)).hashCode();
        }
        int left = overflowMap.size();
        // The overflow map's hashCode is added only when it holds entries.
        if (left > 0) {
            return hash + overflowMap.hashCode();
        }
        return hash;
    }

    public final boolean equalsMap(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof SortedArrayMap)) {
            return super.equals(that);
        }
        SortedArrayMap other = (SortedArrayMap) that;
        int totalSize = getTotalSize();
        if (totalSize != other.getTotalSize()) {
            return false;
        }
        int arraySize = getArraySize();
        // With equal list sizes, both sorted lists are compared position by position, and the
        // overflow maps are compared only if entries lie beyond the list.
        if (arraySize == other.getArraySize()) {
            for (int index = 0; index < arraySize; index++) {
                if (!getArrayEntryAt(index).equals(other.getArrayEntryAt(index))) {
                    return false;
                }
            }
            if (arraySize != totalSize) {
                return overflowMap.equals(other.overflowMap);
            }
            return true;
        }
        // When the entries are split differently between list and overflow map, the two entry sets
        // are compared instead.
        return getEntrySetCache().equals(other.getEntrySetCache());
    }

    public final int getArraySize() {
        return entryList.size();
    }

    /**
     * Nothing is allocated here; both stores stay as the shared empty Collections objects until
     * the first insert.
     */
    public SortedArrayMap(int size) {
        maxArraySize = size;
        entryList = Collections.emptyList();
        overflowMap = Collections.emptyMap();
        descendingOverflowMap = Collections.emptyMap();
    }

    @Override
    public final void clear() {
        clearEntries();
    }

    @Override
    public final boolean containsKey(Object key) {
        return containsEntry(key);
    }

    @Override
    public final Set entrySet() {
        return getEntrySetCache();
    }

    @Override
    public final boolean equals(Object that) {
        return equalsMap(that);
    }

    @Override
    public final int hashCode() {
        return computeHashCode();
    }

    @Override
    public final Object get(Object key) {
        return lookup(key);
    }

    @Override
    public final Object put(Object key, Object value) {
        return putEntry(key, value);
    }

    @Override
    public final Object remove(Object key) {
        return removeEntry(key);
    }

    @Override
    public final int size() {
        return getTotalSize();
    }
}
