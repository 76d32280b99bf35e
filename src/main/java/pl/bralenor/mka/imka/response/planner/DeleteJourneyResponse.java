/*
 * Carries only the Result of a journey deletion. It is mapped from the JSON key "result" and has
 * no data payload.
 */
package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Delete journey response
 */
public final class DeleteJourneyResponse {
    @SerializedName("result")
    private final Result result;

    public DeleteJourneyResponse(Result result) {
        pb_2.k(result, "result");
        this.result = result;
    }

    public final Result getResult() {
        return result;
    }
}
