// Stands in for kotlin.collections.IndexedValue as the callers name it: index and value as fields (IndexedValue is final).
package zg;

public final class IndexedItem {
    public final int index;
    public final Object value;

    IndexedItem(kotlin.collections.IndexedValue<?> indexed) {
        this.index = indexed.getIndex();
        this.value = indexed.getValue();
    }
}
