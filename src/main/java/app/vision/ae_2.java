package app.vision;

/**
 * The CRC-8 table the check-in beacon's frame is checked with (BeaconService: running the table
 * over the whole frame, its last byte the CRC, gives zero). Polynomial x^8 + x^2 + x + 1 (0x07),
 * no reflection, initial value 0: the table does not stand in the tree, so it is built here.
 */
public final class ae_2 {
    public static final byte[] a = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) : (crc << 1);
            }
            a[i] = (byte) crc;
        }
    }

    private ae_2() {
    }
}
