/*
 * Pairs a Result with a ProfileUsersList holding a profile's users. Gson maps them from the JSON
 * keys "result" and "data". Both fields are final, so an instance cannot change after it is built.
 */
package pl.bralenor.mka.imka.response.profile;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.profile.ProfileUsersList;
import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Response with the users of a profile
 */
public final class UsersResponse {
    @SerializedName("result")
    private final Result result;
    @SerializedName("data")
    private final ProfileUsersList data;

    public UsersResponse(Result result, ProfileUsersList data) {
        pb_2.k(result, "result");
        pb_2.k(data, "data");
        this.result = result;
        this.data = data;
    }

    public final ProfileUsersList getData() {
        return data;
    }

    public final Result getResult() {
        return result;
    }
}
