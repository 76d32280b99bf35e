/*
 * Gives an AbstractSet subclass a mode number that switches how its mutators behave. Mode 3,
 * chosen by the no-argument constructor, makes add, addAll, clear and remove throw
 * UnsupportedOperationException. removeAll and retainAll accept only modes 0, 1 and 2 and throw
 * for any other mode. In modes 0 to 2 the simple mutators go to AbstractSet, while removeAll picks
 * its strategy by mode.
 */
package app.vision;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import app.storage.AppUtils;

public abstract class ModalSet extends AbstractSet {
    public int mode;

    public ModalSet(int i) {
        this.mode = i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 3:
                throw new UnsupportedOperationException();
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        switch (this.mode) {
            case 3:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.mode) {
            case 3:
                throw new UnsupportedOperationException();
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 3:
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return AppUtils.removeAll(this, collection);
            case 1:
                return SetHelpers.removeAll(this, collection);
            case 2:
                // The null check fails early. The loop then takes the cheaper side: when the
                // argument is a Set larger than this set, this set's own elements are scanned and
                // removed through the iterator (e.g. 3 own elements checked against a 1000-element
                // set). Otherwise each argument element goes to remove, and changed records
                // whether any call removed something.
                collection.getClass();
                boolean changed = false;
                if ((collection instanceof Set) && collection.size() > size()) {
                    Iterator it = iterator();
                    while (it.hasNext()) {
                        if (collection.contains(it.next())) {
                            it.remove();
                            changed = true;
                        }
                    }
                } else {
                    Iterator elements = collection.iterator();
                    while (elements.hasNext()) {
                        changed |= remove(elements.next());
                    }
                }
                return changed;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // In each accepted mode a null collection fails here before
                // AbstractCollection.retainAll runs.
                collection.getClass();
                return super.retainAll(collection);
            case 1:
                collection.getClass();
                return super.retainAll(collection);
            case 2:
                collection.getClass();
                return super.retainAll(collection);
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ModalSet() {
        this(3);
    }
}
