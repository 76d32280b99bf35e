package pc;

import android.content.SharedPreferences;
import android.os.Parcel;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: response checks, Parcel
 * writing (the flag-and-value writes of the model's parcels, under each name their callers use) and
 * preferences.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkCallAndResponse(Call call, String callName, Response response, String responseName) {
        return app.checks.ParamChecks.checkCallResponse(call, callName, response, responseName);
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkNonNullPair(Call call, String callName, Response response, String responseName) {
        return app.checks.ParamChecks.checkCallResponse(call, callName, response, responseName);
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkNotNullPair(Call call, String callName, Response response, String responseName) {
        return app.checks.ParamChecks.checkCallResponse(call, callName, response, responseName);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Writes the present-flag, then the value as 1 or 0. */
    public static void writeOptionalBoolean(Parcel parcel, int flag, boolean value) {
        parcel.writeInt(flag);
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes the present-flag, then the value. */
    public static void writeOptionalInteger(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeNullableDouble(Parcel parcel, int flag, double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }

    /** Writes the present-flag, then the value as 1 or 0. */
    public static void writeBoolean(Parcel parcel, int flag, boolean value) {
        writeOptionalBoolean(parcel, flag, value);
    }

    /** Writes the present-flag, then the value as 1 or 0. */
    public static void writeNullableBoolean(Parcel parcel, int flag, boolean value) {
        writeOptionalBoolean(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeIntWithFlag(Parcel parcel, int flag, int value) {
        writeOptionalInteger(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeInteger(Parcel parcel, int flag, int value) {
        writeOptionalInteger(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeNullableInt(Parcel parcel, int flag, int value) {
        writeOptionalInteger(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeFlaggedDouble(Parcel parcel, int flag, double value) {
        writeNullableDouble(parcel, flag, value);
    }

    /** Writes the present-flag, then the value as 1 or 0. */
    public static void writeBooleanValue(Parcel parcel, int flag, boolean value) {
        writeOptionalBoolean(parcel, flag, value);
    }

    /** Writes the present-flag, then the value. */
    public static void writeIntegerValue(Parcel parcel, int flag, int value) {
        writeOptionalInteger(parcel, flag, value);
    }
}
