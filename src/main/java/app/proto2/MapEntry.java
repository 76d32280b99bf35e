/*
 * Key-value entry held in a SmallSortedMap's sorted array and ordered by its key. Equality and
 * hashing follow the Map.Entry contract: keys and values are compared with null-aware equals, and
 * the hash is the key hash XOR the value hash. setValue asks the owning map to check mutability
 * before replacing the value, so an entry of an immutable map cannot be changed through the entry
 * itself.
 */
package app.proto2;

import app.work.WorkUtils;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final SmallSortedMap owner;
    public Object value;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        Comparable pairedKey = key;
        Object otherKey = other.getKey();
        boolean keysMatch = pairedKey == null ? otherKey == null : pairedKey.equals(otherKey);
        if (keysMatch) {
            Object pairedVal = value;
            Object otherVal = other.getValue();
            return pairedVal == null ? otherVal == null : pairedVal.equals(otherVal);
        }
        return false;
    }

    @Override
    public final Object setValue(Object obj) {
        owner.checkMutable();
        Object previous = value;
        value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        String firstPart = String.valueOf(key);
        String secondPart = String.valueOf(value);
        return WorkUtils.concat3(firstPart, "=", secondPart);
    }

    @Override
    public final int compareTo(Object obj) {
        // compareTo accepts only another MapEntry and needs a non-null key on this entry;
        // otherwise it throws ClassCastException or NullPointerException.
        MapEntry other = (MapEntry) obj;
        Comparable otherKey = other.key;
        return key.compareTo(otherKey);
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // A null key or value contributes 0, so an entry with both null hashes to 0.
        int keyHash = key == null ? 0 : key.hashCode();
        int valHash = value != null ? value.hashCode() : 0;
        return keyHash ^ valHash;
    }

    public MapEntry(SmallSortedMap map, Comparable key, Object value) {
        this.owner = map;
        this.key = key;
        this.value = value;
    }

    public final Comparable getComparableKey() {
        return key;
    }
}
