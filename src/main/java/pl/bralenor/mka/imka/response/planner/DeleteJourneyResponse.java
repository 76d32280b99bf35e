package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import pl.bralenor.mka.imka.response.Result;

import vd.b_2;

/**
 * Delete journey response
 */
public final class DeleteJourneyResponse {
    /**
     * Carries only the result of a journey deletion, with no data field.
     */
    @b_2("result")
    private final Result result;

    public DeleteJourneyResponse(Result result) {
        pb_2.k(result, "result");
        this.result = result;
    }

    public final Result getResult() {
        return result;
    }
}
