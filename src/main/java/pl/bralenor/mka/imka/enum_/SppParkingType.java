/*
 * Parking payment modes, each holding a string equal to its name, plus a lookup from that string
 * back to the constant. The static fromString forwards to the shared Companion, whose scan walks
 * values() and throws when nothing matches.
 */
package pl.bralenor.mka.imka.enum_;

import proto.PreconditionsUtil;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SppParkingType {
    ON_TIME("ON_TIME"),
    FOR_AMOUNT("FOR_AMOUNT"),
    START_STOP("START_STOP");

    /**
     * Created through the public marker constructor with a null marker; that constructor only
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    private final String value;

    SppParkingType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /** The companion's lookup, as Kotlin callers name it on the enum. */
    public static SppParkingType fromString(String value) {
        return Companion.fromString(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Runs checkNotNullParam on the input, then returns the first constant in declaration
         * order whose string equalsNullable reports equal, so "START_STOP" yields START_STOP on
         * the third step.
         */
        public final SppParkingType fromString(String value) {
            PreconditionsUtil.checkNotNullParam(value, "value");
            for (SppParkingType type : SppParkingType.values()) {
                if (PreconditionsUtil.equalsNullable(type.getValue(), value)) {
                    return type;
                }
            }
            // Reached for any string that matches no constant, such as "PARKED"; a caller wanting
            // a fallback must catch NoSuchElementException.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
