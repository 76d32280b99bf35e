/*
 * Map entry bound to one key of an ArrayBackedMap. If the map has a delegate Map, reads and writes
 * go through it. Otherwise they use the map's parallel key and value arrays at a cached slot,
 * which refreshIndex re-finds whenever entries may have shifted.
 */
package app.vision;

import java.util.Map;

import app.camera.CompatUtils;

/** A mutable entry within an {@link ArrayBackedMap} that looks up its key's current slot before each access. */
public final class ArrayMapEntry extends BaseMapEntry {
    public final ArrayBackedMap collection;
    public final Object key;
    public int index;

    public ArrayMapEntry(ArrayBackedMap collection, int index) {
        this.collection = collection;
        this.key = collection.keyArray()[index];
        this.index = index;
    }

    /**
     * The cached slot is kept only if it is in range and still holds this key; otherwise indexOf
     * searches again, and -1 means the key is gone.
     */
    public final void refreshIndex() {
        if (index == -1
                || index >= collection.size()
                || !CompatUtils.objectsEqual(key, collection.keyArray()[index])) {
            index = collection.indexOf(key);
        }
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        Map map = collection.delegateMap();
        if (map != null) {
            return map.get(key);
        }

        refreshIndex();
        return (index == -1) ? null : collection.valueArray()[index];
    }

    @Override
    public Object setValue(Object value) {
        Map map = collection.delegateMap();
        if (map != null) {
            return map.put(key, value);
        }

        refreshIndex();
        // A key that has been removed is put back, and null is returned as the previous value.
        if (index == -1) {
            collection.put(key, value);
            return null;
        } else {
            Object oldValue = collection.valueArray()[index];
            collection.valueArray()[index] = value;
            return oldValue;
        }
    }
}
