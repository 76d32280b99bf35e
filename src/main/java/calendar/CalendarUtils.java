package calendar;

import android.os.Parcel;

/**
 * Steps the compiler factored out of the app's code into one shared class: Parcel writing.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Writes the present-flag, then the value. */
    public static void writeLongWithFlag(Parcel parcel, int flag, long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeNullableLong(Parcel parcel, int flag, long value) {
        writeLongWithFlag(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeOptionalLong(Parcel parcel, int flag, long value) {
        writeLongWithFlag(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeFlagAndLong(Parcel parcel, int flag, long value) {
        writeLongWithFlag(parcel, flag, value);
    }
}
