package util;

import android.content.SharedPreferences;
import android.os.Parcel;
import proto.PreconditionsUtil;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: response checks, Parcel writing and preferences.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkResponse(Call call, String callName, Response response, String responseName) {
        PreconditionsUtil.checkNotNullParam(call, callName);
        PreconditionsUtil.checkNotNullParam(response, responseName);
        return response.isSuccessful();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Writes the int before the value, then the value. */
    public static void writeNullableDouble(Parcel parcel, int flag, double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }
}
