/*
 * Pairs a Result with the active journeys payload, read by Gson from the JSON keys "result" and
 * "data". Both fields are final and only exposed through getters.
 */
package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Active journey response
 */
public final class GetJourneysActiveResponse {
    @SerializedName("result")
    private final Result result;
    /**
     * JourneysActiveResponse is Parcelable, so this payload can be passed between Android
     * components on its own.
     */
    @SerializedName("data")
    private final JourneysActiveResponse data;

    public GetJourneysActiveResponse(Result result, JourneysActiveResponse data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    public final JourneysActiveResponse getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
