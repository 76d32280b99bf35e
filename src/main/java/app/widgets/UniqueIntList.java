/*
 * Stores boxed ints in insertion order and rejects any value already present.
 */
package app.widgets;

import java.util.LinkedList;

// Linked list of Integers that ignores duplicates.
public final class UniqueIntList extends LinkedList {

    @Override
    public final boolean add(Object element) {
        // Any Number is narrowed to int first, so adding 3L after 3 finds the Integer 3 and
        // returns false; null or a non-Number argument throws.
        int value = ((Number) element).intValue();
        return this.contains(Integer.valueOf(value)) ? false : super.add(Integer.valueOf(value));
    }

    @Override
    public final boolean contains(Object element) {
        // Non-Integer arguments, such as a Long, are never found, even when an equal int is
        // stored.
        return element instanceof Integer ? super.contains((Integer) element) : false;
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof Integer) ? -1 : super.indexOf((Integer) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof Integer) ? -1 : super.lastIndexOf((Integer) element);
    }

    @Override
    public final boolean remove(Object element) {
        // null still reaches the list, while other non-Integer values return false.
        return element != null && !(element instanceof Integer) ? false : super.remove((Integer) element);
    }

    @Override
    public final int size() {
        return super.size();
    }
}
