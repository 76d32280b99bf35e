package app.datetime;

/**
 * The UTC time zone, which maps all instants to an offset of zero.
 */
public final class UtcZone extends DateTimeZone {

    private static final long       serialVersionUID = -3513011772763289092L;

    /**
     * The singleton instance of the UTC zone.
     */
    public static final UtcZone     INSTANCE         = new UtcZone();

    /**
     * The id and name of this zone.
     */
    private static final String     NAME             = "UTC";

    public UtcZone() {
        super(NAME);
    }

    @Override
    public final String getNameKey(final long instantUTC) {
        return NAME;
    }

    @Override
    public final int getOffset(final long instantUTC) {
        return 0;
    }

    @Override
    public final int getOffsetFromLocal(final long instantLocal) {
        return 0;
    }

    @Override
    public final int getStandardOffset(final long instantUTC) {
        return 0;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    /**
     * The offset is always zero, so both conversions return their input unchanged and no local
     * instant is ever invalid.
     */
    @Override
    public final long convertUTCToLocal(final long instantUTC) {
        return instantUTC;
    }

    @Override
    public final long convertLocalToUTC(final long instantLocal) {
        return instantLocal;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Any UtcZone equals any other, and the class is final, so no subclass can break this.
        return obj instanceof UtcZone;
    }

    @Override
    public final int hashCode() {
        // This matches equals only while b is the same for every UtcZone.
        return b.hashCode();
    }

}
