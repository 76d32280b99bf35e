// Stands in for an R8 outline of Intrinsics.checkNotNullParameter(call, response) followed by retrofit2.Response.isSuccessful(), as the callers name it.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseChecks {
    private ResponseChecks() {
    }

    public static boolean isSuccessful(retrofit2.Call call, String callName, retrofit2.Response response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.isSuccessful();
    }
}
