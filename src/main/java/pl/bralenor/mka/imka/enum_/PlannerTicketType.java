/*
 * Distinguishes normal and reduced planner tickets, coded 0 and 1.
 */
package pl.bralenor.mka.imka.enum_;

public enum PlannerTicketType {
    NORMAL(0x0),
    REDUCED(0x1);

    private final int value;

    PlannerTicketType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
