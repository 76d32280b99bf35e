/*
 * Iterates the entries of one of two sorted maps that each keep an array part and an overflow
 * part; kind 0 means SmallSortedMap and any other kind means ListBackedSortedMap. The cursor
 * starts at -1 and walks the array first. Once it passes the array size, each call goes to a
 * lazily created iterator over the overflow entry set, which is held in the shared delegate field.
 * The canRemove flag makes remove legal only once after each next. remove steps the cursor back so
 * the entry that shifts into the freed slot is not skipped.
 */
package app.proto2;

import proto.ListBackedSortedMap;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final int kind;
    public final AbstractMap map;
    public int position;
    public Iterator delegate;
    public boolean canRemove;

    @Override
    public final boolean hasNext() {
        boolean result1 = false;
        boolean result2 = false;
        switch (kind) {
            case 0:
                // Another array entry exists while position + 1 is inside the array. Past that,
                // only a non-empty overflow can supply more, and the overflow iterator is not
                // created while the overflow is empty.
                if (position + 1 < ((SmallSortedMap) map).entryCount) return true;
                result1 = !((SmallSortedMap) map).overflow.isEmpty() && getEntryIterator().hasNext();
                return result1;
            default:
                result2 = position + 1 < ((ListBackedSortedMap) map).entryList.size();
                return result2 || !((ListBackedSortedMap) map).overflowMap.isEmpty() && getOverflowIterator().hasNext();
        }

    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                canRemove = true;
                // The cursor is advanced before the bounds test. For example, after index 15 of a
                // full 16-entry array has been returned, j becomes 16 and the entry comes from the
                // overflow iterator.
                int j = position + 1;
                position = j;
                return (j < ((SmallSortedMap) map).entryCount
                        ? (MapEntry) ((SmallSortedMap) map).entries[j] : (Map.Entry) getEntryIterator().next());
            default:
                canRemove = true;
                position = position + 1;
                return (Map.Entry) (position < ((ListBackedSortedMap) map).entryList.size() ?
                        ((ListBackedSortedMap) map).entryList.get(position) :
                        getOverflowIterator().next());
        }

    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                if (!canRemove) { throw new IllegalStateException("remove() was called before next()"); }
                canRemove = false;
                ((SmallSortedMap) map).checkMutable();
                // A cursor still inside the array means the last entry came from the array. The
                // post-decrement after removeAt lets the next call revisit the slot that now holds
                // the following entry.
                if (position < ((SmallSortedMap) map).entryCount) {
                    ((SmallSortedMap) map).removeAt(position--);
                } else {
                    ((Iterator)getEntryIterator()).remove();
                }
                return;
            default:
                if (!canRemove) { throw new IllegalStateException("remove() was called before next()"); }
                canRemove = false;
                ((ListBackedSortedMap) map).checkMutable();
                if (position < ((ListBackedSortedMap) map).entryList.size()) {
                    ((ListBackedSortedMap) map).removeArrayEntry(position--);
                } else {
                    ((Iterator)getOverflowIterator()).remove();
                }
        }
    }

    // Lazily created iterator over the overflow entries of a SmallSortedMap.
    public Iterator getEntryIterator() {
        // Created on first need and then reused, so the overflow iteration keeps its place across
        // hasNext, next and remove.
        if (delegate == null) {
            delegate = ((Iterator)((SmallSortedMap) map).overflow.entrySet().iterator());
        }
        return delegate;
    }

    // Lazily created iterator over the overflow entries of a ListBackedSortedMap.
    public Iterator getOverflowIterator() {
        if (delegate == null) {
            delegate = ((Iterator)((ListBackedSortedMap) map).overflowMap.entrySet().iterator());
        }
        return delegate;
    }

    public EntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        // -1 so the first call to next lands on index 0.
        this.position = -1;
    }
}
