/*
 * Declares abstract makeImmutable and mergeLists operations, each taking a long, and exposes two
 * shared static helper instances.
 */
package proto;

public abstract class MemoryAccessor {
    public static final UnsafeAccessor UNSAFE_ACCESSOR = new UnsafeAccessor();
    public static final ListFieldMerger compareAndSwapObject = new ListFieldMerger();

    public abstract void makeImmutable(long j, Object obj);

    public abstract void mergeLists(long j, Object obj, Object obj2);
}
