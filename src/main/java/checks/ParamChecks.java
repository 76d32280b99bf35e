package checks;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: response checks and string building.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean areNotNull(Call call, String callName, Response response, String responseName) {
        return app.checks.ParamChecks.checkCallResponse(call, callName, response, responseName);
    }

    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static StringBuilder builderStartingWith(char first) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        return sb;
    }
}
