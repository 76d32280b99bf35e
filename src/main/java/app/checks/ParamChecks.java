package app.checks;

import proto.PreconditionsUtil;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: response checks and string building.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkCallResponse(Call call, String callName, Response response, String responseName) {
        PreconditionsUtil.checkNotNullParam(call, callName);
        PreconditionsUtil.checkNotNullParam(response, responseName);
        return response.isSuccessful();
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkNamedPair(Call call, String callName, Response response, String responseName) {
        return checkCallResponse(call, callName, response, responseName);
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean areNotNull(Call call, String callName, Response response, String responseName) {
        return checkCallResponse(call, callName, response, responseName);
    }

    public static StringBuilder concatWithSeparator(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
