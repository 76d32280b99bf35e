/*
 * Immutable holder of four strings (zone, dt, contract and attribute), set once in the constructor
 * and read back through getters.
 */
package pl.bralenor.mka.imka.entity.wizard;

import pl.bralenor.mka.imka.entity.StepValue;

public final class DalneNexSummary {

    private final String zone;

    private final String dt;

    private final String contract;

    private final String attribute;


    /**
     * Each string argument is assigned as given, so a null passed in comes back unchanged from the
     * matching getter.
     */
    public DalneNexSummary(String zone, String dt, String contract, String attribute, StepValue value) {
        this.zone = zone;
        this.dt = dt;
        this.contract = contract;
        this.attribute = attribute;
    }

    public final String getAttribute() {
        return this.attribute;
    }

    public final String getContract() {
        return this.contract;
    }

    public final String getDt() {
        return this.dt;
    }


    public final String getZone() {
        return this.zone;
    }

}
