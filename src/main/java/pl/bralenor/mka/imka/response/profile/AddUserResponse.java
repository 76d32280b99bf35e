package pl.bralenor.mka.imka.response.profile;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.response.Result;

import vd.b_2;

/**
 * Add new profile response
 */
public final class AddUserResponse {
    @b_2("result")
    private final Result result;
    @b_2("data")
    private final Profile data;

    /**
     * Result plus the added profile. Both fields are final and set once by the constructor.
     */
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
