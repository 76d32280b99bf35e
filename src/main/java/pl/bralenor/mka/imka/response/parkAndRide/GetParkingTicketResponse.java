/*
 * Carries only the Result of a parking-ticket call. Gson fills it from the JSON key "result", and
 * the final field cannot be reassigned.
 */
package pl.bralenor.mka.imka.response.parkAndRide;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import com.google.gson.annotations.SerializedName;

public final class GetParkingTicketResponse {
    @SerializedName("result")
    private final Result result;

    public GetParkingTicketResponse(Result result) {
        pb_2.k(result, "result");
        this.result = result;
    }

    public final Result getResult() {
        return this.result;
    }
}
