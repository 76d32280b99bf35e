package params;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: response checks and string building.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean isSuccessfulChecked(Call call, String callName, Response response, String responseName) {
        return app.checks.ParamChecks.checkCallResponse(call, callName, response, responseName);
    }

    public static String appendAndFinish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
