/*
 * Holds only the Result returned for setting the user image, read from the JSON key "result" and
 * checked with PreconditionsUtil in the constructor.
 */
package pl.bralenor.mka.imka.response;

import proto.PreconditionsUtil;

import com.google.gson.annotations.SerializedName;

public final class SetUserImageResponse {
    @SerializedName("result")
    private final Result result;

    public final Result getResult() {
        return this.result;
    }

    public SetUserImageResponse(Result result) {
        PreconditionsUtil.checkNotNullParam(result, "result");
        this.result = result;
    }
}
