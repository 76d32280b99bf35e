package app.datetime;

/**
 * A date time field type identified by a numeric index. On deserialization an
 * instance resolves to the matching shared constant of {@link NamedFieldType}.
 */
public final class DateTimeFieldType extends NamedFieldType {

    private static final long serialVersionUID = 31156755687123L;

    /** The index of this date time field type */
    public final byte index;

    /**
     * Constructor.
     * 
     * @param name name of the field.
     * @param index index of the field type.
     */
    public DateTimeFieldType(String name, byte index) {
        super(name);
        this.index = index;
    }

    /**
     * Indices 1 to 12 resolve to the shared constants of NamedFieldType, so deserialization never
     * yields duplicates of them. Any other index returns this deserialized object unchanged.
     */
    private Object readResolve() {
        switch (index) {
            case 1: {
                return NamedFieldType.g;
            }
            case 2: {
                return NamedFieldType.r;
            }
            case 3: {
                return NamedFieldType.t;
            }
            case 4: {
                return NamedFieldType.X;
            }
            case 5: {
                return NamedFieldType.Y;
            }
            case 6: {
                return NamedFieldType.Z;
            }
            case 7: {
                return NamedFieldType.g0;
            }
            case 8: {
                return NamedFieldType.h0;
            }
            case 9: {
                return NamedFieldType.i0;
            }
            case 10: {
                return NamedFieldType.j0;
            }
            case 11: {
                return NamedFieldType.k0;
            }
            case 12: {
                return NamedFieldType.l0;
            }
        }
        return this;
    }

    /**
     * Gets the field of the given chronology that this type represents.
     * 
     * @param chronology the chronology to use to obtain the field.
     * @return the field.
     */
    public final DateTimeField toField(Chronology chronology) {
        chronology = ChronologyUtils.a(chronology);
        // Only indices 1 to 12 map to a field. The constructor accepts any byte, and any other
        // index throws InternalError here.
        switch (index) {
            case 1: {
                return chronology.j();
            }
            case 2: {
                return chronology.a();
            }
            case 3: {
                return chronology.F();
            }
            case 4: {
                return chronology.L();
            }
            case 5: {
                return chronology.x();
            }
            case 6: {
                return chronology.C();
            }
            case 7: {
                return chronology.h();
            }
            case 8: {
                return chronology.m();
            }
            case 9: {
                return chronology.p();
            }
            case 10: {
                return chronology.v();
            }
            case 11: {
                return chronology.A();
            }
            case 12: {
                return chronology.q();
            }
            default:
                // Can't get here
                throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality looks only at index, so two types with different names but the same index are
        // equal.
        if (other instanceof DateTimeFieldType) {
            return index != ((DateTimeFieldType) other).index ? false : true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Java masks the shift to its low five bits. Index 1 gives 2 and index 12 gives 4096.
        // Index 32 gives 1, the same as index 0, and index -1 gives Integer.MIN_VALUE.
        return 1 << index;
    }
}
