/*
 * Sorted map that keeps up to 16 entries as MapEntry objects in an ordered array searched by
 * binary search, and spills larger keys into a TreeMap overflow created on first need. Every
 * lookup checks the array first and then the overflow. Writes keep the smallest keys in the array
 * and the overflow non-empty only while the array is full: inserting into a full array pushes its
 * last entry out, and removing from the array pulls the first overflow entry back. Mutating paths
 * call checkMutable, which throws UnsupportedOperationException once immutable is set. The entry
 * set view, its iterator and the entries all write back into this map.
 */
package app.proto2;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    /**
     * Constant 0 that clearEntries uses to reset entryCount.
     */
    public static final int ZERO;
    /**
     * Number of occupied slots at the front of entries; slots from entryCount on hold no live
     * data.
     */
    public int entryCount;
    /**
     * Allocated with 16 slots on the first insert and set back to null by clearEntries.
     */
    public Object[] entries;
    /**
     * Created lazily by getEntrySetView and then reused for later calls.
     */
    public volatile EntrySet entrySetView;
    /**
     * Descending view of the overflow TreeMap, replaced together with overflow inside overflowMap.
     */
    public Map descendingOverflow;
    /**
     * Starts as the immutable empty map; every write reaches it through overflowMap, which first
     * swaps in a TreeMap.
     */
    public Map overflow;
    public boolean immutable;

    public SmallSortedMap() {
        overflow = Collections.emptyMap();
        descendingOverflow = Collections.emptyMap();
    }


    public final Object findValue(Object key) {
        Comparable compKey = (Comparable) key;
        int i = binarySearch(compKey);
        return i >= 0 ? ((MapEntry) entries[i]).value : overflow.get(compKey);
    }

    // The sorted array holds up to 16 entries; anything beyond goes to the overflow map.
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int i = binarySearch(key);
        // A key already in the array has its value replaced through its entry, and the old value
        // is returned.
        if (i >= 0) {
            return ((MapEntry) entries[i]).setValue(value);
        }
        checkMutable();
        if (entries == null) {
            entries = new Object[16];
        }
        Object result;
        // Decodes the insertion point. For example, a key larger than all 16 entries gives i =
        // -17, so pos = 16 and the pair goes to the overflow, where put returns any previous
        // value.
        int pos = -(i + 1);
        if (pos >= 16) {
            result = overflowMap().put(key, value);
        } else {
            // A full array gives up its largest entry to the overflow before the shift. This keeps
            // the 16 smallest keys in the array, and entryCount drops to 15 for the increment
            // below.
            if (entryCount == 16) {
                MapEntry lost = (MapEntry) entries[16 - 1];
                entryCount = 16 - 1;
                overflowMap().put(lost.key, lost.value);
            }
            // Shifts the slots from pos onward right by one. With a full array the last slot was
            // already moved out, so no live entry is lost. For example, pos 3 moves 12 slots, from
            // 3..14 to 4..15.
            int tail = 16 - pos - 1;
            Object[] arr = entries;
            System.arraycopy(arr, pos, arr, pos + 1, tail);
            entries[pos] = new MapEntry(this, key, value);
            entryCount++;
            result = null;
        }
        return result;
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public final int binarySearch(Comparable key) {
        int low = 0;
        int high = entryCount - 1;
        // Tests the last entry first, so a key equal to or larger than the largest array key costs
        // one comparison, which makes ascending inserts cheap.
        if (high >= 0) {
            int cmp = key.compareTo(((MapEntry) entries[high]).key);
            if (cmp > 0) {
                // When the key is larger than every array key, the insertion point is entryCount,
                // returned as -(entryCount + 1).
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            MapEntry e = (MapEntry) entries[mid];
            int cmp = key.compareTo(e.key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // For example, a key falling between entries 1 and 2 ends with low = 2 and returns -3.
        return -(low + 1);
    }

    public final Object removeAt(int index) {
        checkMutable();
        Object removed = ((MapEntry) entries[index]).value;
        // Closes the gap by shifting the later entries left; removing index 2 of 5 moves 2
        // entries.
        int tail = entryCount - index - 1;
        Object[] arr = entries;
        System.arraycopy(arr, index + 1, arr, index, tail);
        entryCount--;
        if (overflow.isEmpty()) {
            return removed;
        }
        // Move the first overflow entry into the freed array slot.
        Iterator iterator = overflowMap().entrySet().iterator();
        // The TreeMap iterator yields the smallest overflow key, which is larger than every array
        // key, so appending it at entryCount keeps the array sorted.
        Map.Entry overflowEntry = (Map.Entry) iterator.next();
        entries[entryCount] = new MapEntry(this, (Comparable) overflowEntry.getKey(), overflowEntry.getValue());
        entryCount++;
        // The overflow entry is removed through the iterator only after its key and value have
        // been copied.
        iterator.remove();
        return removed;
    }

    public final int totalSize() {
        return entryCount + overflow.size();
    }

    public final void clearEntries() {
        checkMutable();
        // The array is released rather than wiped, and putEntry reallocates it on the next insert.
        if (entryCount != 0) {
            entries = null;
            entryCount = ZERO;
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    public final Set overflowEntrySet() {
        return overflow.isEmpty() ? Collections.emptySet() : overflow.entrySet();
    }

    public final int getEntryCount() {
        return entryCount;
    }

    public final boolean hasKey(Object key) {
        Comparable compKey = ((Comparable) key);
        return (binarySearch(compKey) >= 0) || overflow.containsKey(compKey);
    }

    public final boolean equalsMap(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other map types fall back to AbstractMap's entry-by-entry comparison.
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap other = (SmallSortedMap) obj;
        int total = totalSize();
        if (total != other.totalSize()) {
            return false;
        }
        int overflowSZ = entryCount;
        int otherEntries = other.entryCount;
        // Equal array counts allow a slot-by-slot comparison, because both arrays are sorted by
        // key.
        if (overflowSZ == otherEntries) {
            int i = 0;
            while (i < overflowSZ) {
                MapEntry first = entryAt(i);
                MapEntry second = other.entryAt(i);
                if (first.equals(second)) {
                    i += 1;
                } else {
                    return false;
                }
            }
            // When the array holds every entry, both overflows are empty and need no comparison.
            return (overflowSZ == total)
                    ? true : overflow.equals(other.overflow);
        }
        // Different array counts fall back to comparing the two entry set views.
        return (getEntrySetView().equals(other.getEntrySetView()));
    }

    public final Object putValue(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    public final int computeHashCode() {
        int h = 0;
        int i = 0;
        int sz = entryCount;
        // Sums the entry hashes and adds the overflow's summed hash, matching the Map.hashCode
        // contract so that equal maps of different types hash alike.
        while (i < sz) {
            MapEntry e = (MapEntry) entries[i];
            h += e.hashCode();
            i += 1;
        }
        if (overflow.size() > 0) {
            h += overflow.hashCode();
        }
        return h;
    }

    public final Object removeKey(Object key) {
        checkMutable();
        Comparable comparableKey = (Comparable) key;
        int i = binarySearch(comparableKey);
        if (i >= 0) {
            return removeAt(i);
        }
        // A key absent from the array can live only in the overflow, and removing it there leaves
        // the array untouched.
        return overflow.isEmpty() ? null : overflow.remove(comparableKey);
    }

    public final SortedMap overflowMap() {
        checkMutable();
        // A TreeMap is swapped in only while overflow is empty and not already a TreeMap, so
        // existing overflow entries are never discarded. Because this method calls checkMutable,
        // it throws on an immutable map whoever calls it.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap map = new TreeMap();
            overflow = map;
            descendingOverflow = map.descendingMap();
        }
        return (SortedMap) overflow;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Set getEntrySetView() {
        if (entrySetView == null) {
            entrySetView = new EntrySet(this, 0);
        }
        return entrySetView;
    }

    public final MapEntry entryAt(int index) {
        // Only occupied slots are reachable; an index at or past entryCount throws
        // ArrayIndexOutOfBoundsException even if the array has room.
        if (index < entryCount) {
            return (MapEntry) entries[index];
        }
        throw new ArrayIndexOutOfBoundsException(index);
    }


    @Override
    public final Object get(Object key) {
        return findValue(key);
    }
    @Override
    public final Object put(Object key, Object value) {
        return putValue(key, value);
    }
    @Override
    public final Object remove(Object o) {
        return removeKey(o);
    }
    @Override
    public final boolean equals(Object obj) {
        return equalsMap(obj);
    }
    @Override
    public final int hashCode() {
        return computeHashCode();
    }


    @Override
    public final void clear() {
        clearEntries();
    }

    @Override
    public final Set entrySet() {
        return getEntrySetView();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return hasKey(obj);
    }

    @Override
    public final int size() {
        return totalSize();
    }


    static {
        ZERO = 0;
    }
}
