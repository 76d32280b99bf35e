/*
 * Response envelope whose result and Activation payload Gson maps from the JSON keys "result" and
 * "data"; unlike the checked responses, this constructor checks neither, so both may be null.
 */
package pl.bralenor.mka.imka.response;

import pl.bralenor.mka.imka.entity.Activation;

import com.google.gson.annotations.SerializedName;

public final class ActivationResponse {
    @SerializedName("data")
    private final Activation data;
    @SerializedName("result")
    private final Result result;

    public final Activation getData() {
        return this.data;
    }

    public final Result getResult() {
        return this.result;
    }

    public ActivationResponse(Result result, Activation data) {
        this.result = result;
        this.data = data;
    }
}
