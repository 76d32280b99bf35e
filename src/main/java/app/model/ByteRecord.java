/*
 * Mutable record: payload starts as an empty array, timestamp as null, size as 0, data and
 * checksum as null.
 */
package app.model;

public final class ByteRecord {

    public int size;
    public byte[] data;
    public Long timestamp = null;
    public byte[] checksum;
    public byte[] payload = new byte[0];
}
