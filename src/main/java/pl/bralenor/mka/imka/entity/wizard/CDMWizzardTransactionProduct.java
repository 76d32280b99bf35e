package pl.bralenor.mka.imka.entity.wizard;

import java.util.List;

import vd.b_2;

public final class CDMWizzardTransactionProduct {

    @b_2("steps")
    private final List<CDMWizzardStepItem> steps;


    /**
     * Stores the given list itself without copying, so later changes by the caller show through
     * getSteps.
     */
    public CDMWizzardTransactionProduct(List<CDMWizzardStepItem> steps) {
        this.steps = steps;
    }

    public final List<CDMWizzardStepItem> getSteps() {
        return this.steps;
    }
}
