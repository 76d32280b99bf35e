/*
 * Pairs a Result with a SetJourney that carries the saved journey's id. Gson maps them from the
 * JSON keys "result" and "data". Both fields are final and exposed read-only.
 */
package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Set journey response
 */
public final class SetJourneyResponse {
    @SerializedName("result")
    private final Result result;
    @SerializedName("data")
    private final SetJourney data;

    public SetJourneyResponse(Result result, SetJourney data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    public final SetJourney getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
