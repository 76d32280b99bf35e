/*
 * Non-final base envelope holding a Result and an untyped Object payload; both are checked with
 * PreconditionsUtil, and callers must cast getData to the type they expect.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

public class Response {
    private final Object data;
    private final Result result;

    public final Object getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }

    public Response(Result result, Object data) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        PreconditionsUtil.checkNotNullParam(data, "data");
        this.result = result;
        this.data = data;
    }
}
