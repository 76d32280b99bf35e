/*
 * Holds a list of wizard step items that Gson reads from and writes to the JSON key "steps"; the
 * list is set once in the constructor.
 */
package pl.bralenor.mka.imka.entity.wizard;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CDMWizzardTransactionProduct {

    @SerializedName("steps")
    private final List<CDMWizzardStepItem> steps;


    public CDMWizzardTransactionProduct(List<CDMWizzardStepItem> steps) {
        this.steps = steps;
    }

    /**
     * Returns the same list reference the constructor received.
     */
    public final List<CDMWizzardStepItem> getSteps() {
        return this.steps;
    }
}
