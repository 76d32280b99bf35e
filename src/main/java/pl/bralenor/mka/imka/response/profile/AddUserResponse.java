/*
 * Pairs a Result with the Profile returned after adding a user. Gson reads them from the JSON keys
 * "result" and "data", and both fields stay fixed once set.
 */
package pl.bralenor.mka.imka.response.profile;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Add new profile response
 */
public final class AddUserResponse {
    @SerializedName("result")
    private final Result result;
    @SerializedName("data")
    private final Profile data;

    public AddUserResponse(Result result, Profile data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    public final Profile getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
