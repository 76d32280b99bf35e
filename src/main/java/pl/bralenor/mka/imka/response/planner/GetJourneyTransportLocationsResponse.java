/*
 * Pairs a Result with a TransportLocationList, mapped by Gson from the JSON keys "result" and
 * "data". Both fields are final and set once.
 */
package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.map.TransportLocationList;

import com.google.gson.annotations.SerializedName;

/**
 * Response for planner transport locations
 */
public final class GetJourneyTransportLocationsResponse {
    @SerializedName("result")
    private final Result result;
    @SerializedName("data")
    private final TransportLocationList data;

    public GetJourneyTransportLocationsResponse(Result result, TransportLocationList data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    /**
     * Returns the held reference itself, so changes a caller makes to the list object are seen by
     * later readers.
     */
    public final TransportLocationList getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
