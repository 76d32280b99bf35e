package util;

import android.os.Parcel;

/**
 * Steps the compiler factored out of the app's code into one shared class: Parcel writing.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Writes the present-flag, then the value. */
    public static void writeFlagAndLong(Parcel parcel, int flag, long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }
}
