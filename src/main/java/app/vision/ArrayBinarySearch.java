package app.vision;

/**
 * Binary search over sorted primitive arrays.
 */
public abstract class ArrayBinarySearch {

    public final static int[] EMPTY_INTS = new int[0];
    public final static long[] EMPTY_LONGS = new long[0];
    public final static Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Binary search over the first {@code size} elements of a sorted array.
     *
     * @param size number of elements to search
     * @param key value to find
     * @param ints sorted array
     * @return the index of {@code key}, or the bitwise complement of its insertion point
     */
    public static int binarySearchInts(int size, int key, int[] ints) {
        // Only the first size elements are searched, and they must be sorted ascending. With
        // duplicates, any matching index may be returned.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = ints[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // A miss returns the complement of the insertion point, which is always negative. Example:
        // key 5 in {1, 3, 7} ends with low 2 and returns -3.
        return ~low;
    }

    /**
     * Same contract as binarySearchInts, with the arguments in the order array, size, key.
     */
    public static int binarySearchLongs(long[] longs, int size, long key) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = longs[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

}
