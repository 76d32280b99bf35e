/*
 * Pairs a Result with a ProfilesList for the current profile data. Gson maps them from the JSON
 * keys "result" and "data". Both fields are final and reachable only through getters.
 */
package pl.bralenor.mka.imka.response.profile;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.profile.ProfilesList;
import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Response for current profile data
 */
public final class ProfileResponse {
    @SerializedName("result")
    private final Result result;
    @SerializedName("data")
    private final ProfilesList data;

    public ProfileResponse(Result result, ProfilesList data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    public final ProfilesList getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
