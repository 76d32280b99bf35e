package params;

import android.os.Parcel;
import proto.PreconditionsUtil;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: Parcel writing, response checks and string building.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Writes the present-flag, then the value. */
    public static void writeIntWithFlag(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean isSuccessfulChecked(Call call, String callName, Response response, String responseName) {
        PreconditionsUtil.checkNotNullParam(call, callName);
        PreconditionsUtil.checkNotNullParam(response, responseName);
        return response.isSuccessful();
    }

    public static String appendAndFinish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
