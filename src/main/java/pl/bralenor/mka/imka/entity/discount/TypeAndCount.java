/*
 * Immutable pair of a type string and an integer count, set once in the constructor and read back
 * only through getters.
 */
package pl.bralenor.mka.imka.entity.discount;

public final class TypeAndCount {
    private final String type;
    private final int count;
    public TypeAndCount(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getType() {
        return this.type;
    }
}
