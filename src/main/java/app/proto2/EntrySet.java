/*
 * Set view of the entries of a SmallSortedMap (kind 0) or a ListBackedSortedMap (any other kind),
 * passing each set operation on to the backing map. An entry is a member when its key looks up a
 * value equal to its own, compared null-aware. add and remove first test membership so they can
 * report whether the set changed. iterator returns an EntryIterator of the matching kind, and size
 * counts both the array part and the overflow part.
 */
package app.proto2;

import proto.ListBackedSortedMap;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final int kind;
    public final AbstractMap backingMap;

    @Override
    public final boolean add(Object obj) {
        boolean result1 = true;
        boolean result2 = true;
        switch (kind) {
            case 0:
                Map.Entry entry2 = (Map.Entry) obj;
                // add returns false only for an entry already present with an equal value. If the
                // key exists with a different value, contains is false, putEntry overwrites the
                // value, and add returns true.
                boolean containing2 = this.contains(entry2);
                if (containing2) {
                    result1 = false;
                } else {
                    ((SmallSortedMap) backingMap).putEntry((Comparable<?>) entry2.getKey(), entry2.getValue());
                }
                return result1;
            default:
                Map.Entry entry = (Map.Entry) obj;
                boolean containing = this.contains(entry);
                if (!containing) {
                    ((ListBackedSortedMap) backingMap).putEntry((Comparable)( entry).getKey(), ( entry).getValue());
                } else {
                    result2 = false;
                }
                return result2;
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                ((SmallSortedMap) backingMap).clearEntries();
                return;
            default:
                ((ListBackedSortedMap) backingMap).clearEntries();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry;
        boolean value1 = true;
        boolean value2 = false;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for an argument that is not a Map.Entry
                // instead of returning false.
                entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object foundValue2 = ((SmallSortedMap) backingMap).findValue(key);
                Object expectedValue2 = entry.getValue();
                // The identity test covers the case where both values are null as well as the same
                // object. Because findValue yields null for an absent key, an absent key paired
                // with a null value also counts as contained. A key mapped to null against an
                // entry value of 5 gives false.
                if (foundValue2 == expectedValue2) {
                    value2 = true;
                } else {
                    if (foundValue2 != null) {
                        value2 = foundValue2.equals(expectedValue2);
                    }
                }
                return value2;
            default:
                entry = (Map.Entry) obj;
                Object foundValue = ((ListBackedSortedMap) backingMap).findValue(entry.getKey());
                Object expectedValue = entry.getValue();
                if (foundValue == expectedValue) {
                    // value1 is always true here, so identical values count as contained, as in
                    // the kind 0 branch.
                    value2 = value1;
                } else {
                    if (foundValue != null) {
                        value2 = foundValue.equals(expectedValue);
                    }
                }
                return value2;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new EntryIterator((SmallSortedMap) backingMap, 0);
            default:
                return new EntryIterator((ListBackedSortedMap) backingMap, 1);
        }
    }

    @Override
    public final boolean remove(Object o) {
        Map.Entry entry;
        boolean containing;
        boolean temp1 = true;
        boolean temp2 = true;
        switch (kind) {
            case 0:
                entry = (Map.Entry) o;
                // The map is changed only after contains confirms that the value matches. An entry
                // with the right key but a different value leaves the map as it is and returns
                // false.
                containing = this.contains(entry);
                if (containing) {
                    ((SmallSortedMap) backingMap).removeKey(entry.getKey());
                } else {
                    temp1 = false;
                }
                return temp1;
            default:
                entry = (Map.Entry) o;
                containing = this.contains(entry);
                if (containing) {
                    ((ListBackedSortedMap) backingMap).removeEntry(entry.getKey());
                } else {
                    temp2 = false;
                }
                return temp2;
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // totalSize adds the array count and the overflow size.
                return ((SmallSortedMap) backingMap).totalSize();
            default:
                return ((ListBackedSortedMap) backingMap).getTotalSize();
        }
    }

    public EntrySet(AbstractMap map, int kind) {
        this.kind = kind;
        this.backingMap = map;
    }
}
