/*
 * Wraps an EducationalEstablishmentResponse under "data" and the call's Result under "result".
 */
package pl.bralenor.mka.imka.response.wizard;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pl.bralenor.mka.imka.response.Result;

public final class GoEducationalEstablishmentResponse {
    @SerializedName("data")
    private final EducationalEstablishmentResponse data;
    @SerializedName("result")
    private final Result result;

    public GoEducationalEstablishmentResponse(Result result, EducationalEstablishmentResponse educationalEstablishmentResponse) {
        // Only result is required. data may be null, so callers of getData must handle a missing
        // payload.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.data = educationalEstablishmentResponse;
    }

    public final EducationalEstablishmentResponse getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }
}
