package app.vision;

/**
 * ZigZag decoding of signed values.
 */
public abstract class ZigZag {

    public static int decodeZigZag(int value) {
        // The low bit gives the sign: 3 yields -1 ^ 1 = -2, and 4 yields 0 ^ 2 = 2.
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static long decodeZigZag(long value) {
        return (value >>> 1) ^ (-(value & 1));
    }

}
