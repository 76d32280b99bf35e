package util;

import android.content.SharedPreferences;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Steps the compiler factored out of the app's code into one shared class: response checks and preferences.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Checks call and response are non-null; true when the response is successful. */
    public static boolean checkResponse(Call call, String callName, Response response, String responseName) {
        return app.checks.ParamChecks.checkCallResponse(call, callName, response, responseName);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
