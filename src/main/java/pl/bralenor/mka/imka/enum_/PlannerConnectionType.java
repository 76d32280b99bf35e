/*
 * Maps planner connection preferences (comfortable, optimal, quick) to integer codes 0 to 2 and
 * back; the static fromInt on the enum delegates to Companion.fromInt.
 */
package pl.bralenor.mka.imka.enum_;

import java.util.NoSuchElementException;

public enum PlannerConnectionType {

    COMFORTABLE(0),
    OPTIMAL(1),
    QUICK(2);

    public static final Companion Companion = new Companion();

    private final int value;

    PlannerConnectionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /** Companion.fromInt as the Kotlin callers reach it (PlannerConnectionType.fromInt). */
    public static PlannerConnectionType fromInt(int value) {
        return Companion.fromInt(value);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Scans values() linearly and returns the constant whose code equals the argument; e.g. 1
         * gives OPTIMAL, and any code outside 0 to 2 throws NoSuchElementException.
         */
        public static PlannerConnectionType fromInt(final int value) {

            for (final PlannerConnectionType type : PlannerConnectionType.values()) {

                if (type.getValue() == value) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
