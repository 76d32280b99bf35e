package hex;

/**
 * Byte helpers for the check-in beacon's frame, written from BeaconService's calls: a big-endian
 * number from bytes, and the eight-digit binary text of each byte value.
 */
public final class HexUtils {
    /** BINARY_STRINGS[b] is b (0..255) as eight binary digits, e.g. 5 is "00000101". */
    public static final String[] BINARY_STRINGS = new String[256];

    static {
        for (int i = 0; i < 256; i++) {
            String bits = Integer.toBinaryString(i);
            BINARY_STRINGS[i] = "00000000".substring(bits.length()) + bits;
        }
    }

    private HexUtils() {
    }

    /** The bytes read as one unsigned big-endian number: {0, 1, 2, 3} is 0x010203. */
    public static long toLong(byte[] bytes) {
        long value = 0L;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
