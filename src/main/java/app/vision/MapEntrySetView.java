/*
 * Presents a CompactMap as a Set, either of its entries (mode 0) or of its keys (any other mode),
 * reading and writing straight through to the map. Each operation first asks the map for its
 * delegate; when one exists, the call goes to that map's entrySet or keySet, and otherwise it
 * works on the map's own key, value and entry arrays. clear and size act the same in both modes,
 * since one key stands for one entry.
 */
package app.vision;

import app.camera.CompatUtils;
import hashing.HashTables;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSet {

    /**
     * Shared with its owner, so removals made through this view change the map itself.
     */
    public final CompactMap map;
    // 0 views the map's entries, any other value its keys
    public final int mode;

    public MapEntrySetView(CompactMap backing2, int mode) {
        this.mode = mode;
        this.map = backing2;
    }

    @Override
    public void clear() {
        switch (mode) {
            case 0:
                map.clear();
                break;
            default:
                map.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object object) {
        switch (mode) {
            case 0: {
                int index;
                CompactMap backing2 = this.map;
                // A non-null delegate takes over the lookup; without one, only a Map.Entry whose
                // key is present and whose value matches the stored value through
                // CompatUtils.objectsEqual counts as contained, and any other object gives false.
                Map delegate = backing2.delegate();
                boolean result = false;
                if (delegate != null) {
                    result = delegate.entrySet().contains(object);
                } else if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    index = backing2.indexOf(entry.getKey());
                    if (index != -1 && CompatUtils.objectsEqual(backing2.valueArray()[index], entry.getValue())) {
                        result = true;
                    }
                }
                return result;
            }
            default:
                return map.containsKey(object);
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
            case 0: {
                CompactMap backing2 = this.map;
                Map map = backing2.delegate();
                // Without a delegate, the iterator walks the map's arrays itself; its second
                // argument is 1 for entries and 0 for keys.
                return map != null ? map.entrySet().iterator() : new WaitingPaymentParkingHolder(backing2, 1);
            }
            default:
                CompactMap backing2 = this.map;
                Map map = backing2.delegate();
                return map != null ? map.keySet().iterator() : new WaitingPaymentParkingHolder(backing2, 0);
        }
    }

    @Override
    public boolean remove(Object obj) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                boolean result = true;
                Map delegate = this.map.delegate();
                if (delegate != null) {
                    result = delegate.entrySet().remove(obj);
                } else {
                    if (obj instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) obj;
                        CompactMap backing2 = this.map;
                        // needsAllocation means no table exists yet, so there is nothing to remove
                        // and the call falls through to false.
                        if (!backing2.needsAllocation()) {
                            // Mask from the low five bits of metadata; the higher bits are bumped on every removal
                            int i = (1 << (backing2.metadata & 31)) - 1;
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            CompactMap backing2Next = this.map;
                            Object table = backing2Next.table;
                            Objects.requireNonNull(table);
                            // removeMatching drops the slot only when both the key and the value
                            // match, and returns that slot's index or -1.
                            int index = HashTables.removeMatching(key, value, i, table, backing2Next.entryArray(), backing2Next.keyArray(), backing2Next.valueArray());
                            if (index != -1) {
                                this.map.fillRemovedSlot(index, i);
                                CompactMap backing2NextPlus = this.map;
                                backing2NextPlus.entryCount = backing2NextPlus.entryCount - 1;
                                // Adding 32 changes only the bits above the low five, so the mask
                                // read on the next call stays the same.
                                backing2NextPlus.metadata += 32;
                                return result;
                            }
                        }
                    }
                    result = false;
                }
                return result;
            }
            default: {
                boolean result = false;
                Map delegate = this.map.delegate();
                if (delegate != null) {
                    result = delegate.keySet().remove(obj);
                } else if (this.map.removeKey(obj) != CompactMap.NOT_FOUND) {
                    result = true;
                }
                return result;
            }
        }
    }

    @Override
    public int size() {
        switch (mode) {
            case 0:
                return map.size();
            default:
                return map.size();
        }
    }
}
