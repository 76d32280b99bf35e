// Stands in for kotlin.collections.EmptyList (what CollectionsKt.emptyList() gives) under the name R8 left it, as the callers name it: EMPTY_LIST, EMPTY, DEFAULT and DEFAULT_LOCATION are its INSTANCE (EmptyList is internal and final, so this holds it). Raw, as the callers pass it where any List<T> is wanted.
package defaults;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public final class LocationDefaults extends AbstractList implements RandomAccess, Serializable {
    public static final LocationDefaults EMPTY_LIST = new LocationDefaults();
    public static final LocationDefaults EMPTY = EMPTY_LIST;
    public static final LocationDefaults DEFAULT = EMPTY_LIST;
    public static final LocationDefaults DEFAULT_LOCATION = EMPTY_LIST;

    private final List<Object> empty = CollectionsKt.emptyList();

    private LocationDefaults() {
    }

    @Override
    public Object get(int index) {
        return empty.get(index);
    }

    @Override
    public int size() {
        return empty.size();
    }
}
