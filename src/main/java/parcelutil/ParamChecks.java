package parcelutil;

import android.os.Parcel;

/**
 * Steps the compiler factored out of the app's code into one shared class: Parcel writing.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Writes the present-flag, then the value as 1 or 0. */
    public static void writeNullableBoolean(Parcel parcel, int flag, boolean value) {
        parcel.writeInt(flag);
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes the int before the value, then the value. */
    public static void writeNullableDouble(Parcel parcel, int flag, double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeNullableInt(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }
}
