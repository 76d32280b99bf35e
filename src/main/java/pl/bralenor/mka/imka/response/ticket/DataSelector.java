/*
 * Wraps the CDMWizzardNextStepRequest that selects a ticket wizard step. The no-argument
 * constructor sets mask bit 0, so the selector starts as null.
 */
package pl.bralenor.mka.imka.response.ticket;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

public final class DataSelector {
    private final CDMWizzardNextStepRequest selector;

    public DataSelector() {
        // Mask 1 selects the null default for the only parameter.
        this(null, 1, null);
    }

    public DataSelector(CDMWizzardNextStepRequest selector) {
        this.selector = selector;
    }

    public final CDMWizzardNextStepRequest getSelector() {
        return this.selector;
    }

    // Default-argument constructor: bit 0 of the mask replaces the request with null
    public DataSelector(CDMWizzardNextStepRequest request, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : request);
    }
}
