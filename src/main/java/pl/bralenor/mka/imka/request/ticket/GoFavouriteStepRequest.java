/*
 * Immutable request that pairs a wizard next-step selector with a list of step responses; only the
 * list is checked with PreconditionsUtil, so the selector may be null.
 */
package pl.bralenor.mka.imka.request.ticket;

import proto.PreconditionsUtil;

import java.util.List;

import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class GoFavouriteStepRequest {
    private final CDMWizzardNextStepRequest selector;
    private final List<CDMWizzardStepResponse> nextSteps;

    public final List<CDMWizzardStepResponse> getNextSteps() {
        return this.nextSteps;
    }

    public final CDMWizzardNextStepRequest getSelector() {
        return this.selector;
    }

    /**
     * The list reference is stored as given, so later changes made through the caller's list show
     * through getNextSteps.
     */
    public GoFavouriteStepRequest(CDMWizzardNextStepRequest selector, List<CDMWizzardStepResponse> nextSteps) {
        PreconditionsUtil.checkNotNullParam(nextSteps, "nextSteps");
        this.selector = selector;
        this.nextSteps = nextSteps;
    }
}
