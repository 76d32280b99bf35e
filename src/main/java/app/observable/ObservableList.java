/*
 * An ArrayList that notifies one optional listener after each change made through its overridden
 * mutators. Each mutator runs the ArrayList operation first, then calls onBeaconParsersChanged if
 * a listener is set, so the listener sees the list already updated. The call also happens when the
 * operation changed nothing, such as removing an absent element or adding an empty collection.
 */
package app.observable;

import app.support.MultiHandler;
import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

public final class ObservableList extends ArrayList {

    /**
     * May be null; with no listener the list behaves as a plain ArrayList.
     */
    public MultiHandler listener;

    @Override
    public final Object remove(int i) {
        // An out-of-range index throws here, so a failed removal never reaches the listener.
        Object removed = super.remove(i);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return removed;
    }

    @Override
    public final boolean add(Object obj) {
        boolean added = super.add(obj);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return added;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection is rejected by name before the list is touched.
        PreconditionsUtil.checkNotNullParam(collection, "elements");
        boolean added = super.addAll(collection);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return added;
    }

    @Override
    public final void clear() {
        // Clearing an already empty list still notifies the listener.
        super.clear();
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean remove = super.remove(obj);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        PreconditionsUtil.checkNotNullParam(collection, "elements");
        boolean removeAll = super.removeAll(collection);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return removeAll;
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        PreconditionsUtil.checkNotNullParam(predicate, "filter");
        // The listener is called even when the predicate matched nothing and removeIf returned
        // false.
        boolean removeIf = super.removeIf(predicate);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return removeIf;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
    }

    @Override
    public final Object set(int i, Object obj) {
        // Replacing an element with an equal one still counts as a change for the listener.
        Object previous = super.set(i, obj);
        MultiHandler multiHandler = this.listener;
        if (multiHandler != null) {
            multiHandler.onBeaconParsersChanged();
        }
        return previous;
    }

    @Override
    public final int size() {
        return super.size();
    }
}
