/*
 * Carries a Cities payload under "data" together with the call's "result". The constructor does no
 * null checks, so either getter may return null.
 */
package pl.bralenor.mka.imka.response.spp;

import com.google.gson.annotations.SerializedName;

import pl.bralenor.mka.imka.response.Result;

public final class SppCitiesResponse {
    @SerializedName("data")
    private final Cities data;
    @SerializedName("result")
    private final Result result;

    public SppCitiesResponse(Result result, Cities cities) {
        this.result = result;
        this.data = cities;
    }

    public final Cities getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }
}
