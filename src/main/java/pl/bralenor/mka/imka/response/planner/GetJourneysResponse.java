/*
 * Pairs a Result with a PlannerJourneysResponse of calculated journeys. Gson maps them from the
 * JSON keys "result" and "data", and neither field can be reassigned after construction.
 */
package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Journeys calculated response
 */
public final class GetJourneysResponse {
    @SerializedName("result")
    private final Result result;
    @SerializedName("data")
    private final PlannerJourneysResponse data;

    public GetJourneysResponse(Result result, PlannerJourneysResponse data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    public final PlannerJourneysResponse getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
