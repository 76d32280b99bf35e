/*
 * Works on list fields addressed by a raw offset. makeImmutable clears the mutable flag of the
 * ProtoList that UnsafeUtil.j returns, and mergeLists combines the lists returned for message and
 * for the second object, then hands the outcome to UnsafeUtil.s.
 */
package proto;

public final class ListFieldMerger extends MemoryAccessor {
    @Override
    public final void makeImmutable(long fieldOffset, Object message) {
        ProtoList list = (ProtoList) UnsafeUtil.j(fieldOffset, message);
        if (list.mutable) {
            list.mutable = false;
        }
    }

    @Override
    public final void mergeLists(long fieldOffset, Object message, Object isUnknownField) {
        ProtobufList mergedList =
            (ProtobufList) UnsafeUtil.j(fieldOffset, message);
        ProtobufList futureList =
            (ProtobufList) UnsafeUtil.j(fieldOffset, isUnknownField);
        int mergedSize = mergedList.size();
        int futureSize = futureList.size();
        // Example: a frozen target of 2 and a source of 3 become a mutable copy with capacity 5
        // that holds all 5 entries.
        if ((mergedSize > 0) && (futureSize > 0)) {
            if (!((ProtoList) mergedList).mutable) {
                mergedList = mergedList.mutableCopyWithCapacity(futureSize + mergedSize);
            }
            mergedList.addAll(futureList);
        }
        // An empty target takes the source's list object itself, not a copy, while an empty source
        // leaves the target's list as it was.
        if (mergedSize > 0) {
            futureList = mergedList;
        }
        UnsafeUtil.s(
            fieldOffset,
            message,
            futureList
        );
    }
}
