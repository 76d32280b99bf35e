package pl.bralenor.mka.imka.response.parkAndRide;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import vd.b_2;

/**
 * Carries only the result of a parking ticket request, with no data field.
 */
public final class GetParkingTicketResponse {
    @b_2("result")
    private final Result result;

    public GetParkingTicketResponse(Result result) {
        pb_2.k(result, "result");
        this.result = result;
    }

    public final Result getResult() {
        return this.result;
    }
}
