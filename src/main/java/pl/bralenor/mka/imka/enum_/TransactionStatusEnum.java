/*
 * Transaction result statuses, each storing a string equal to its name, with a Companion lookup
 * that turns such a string back into a constant or throws.
 */
package pl.bralenor.mka.imka.enum_;

import proto.PreconditionsUtil;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TransactionStatusEnum {
    ERROR("ERROR"),
    NOT_FOUND("NOT_FOUND"),
    OK("OK"),
    WAITING("WAITING");

    public static final Companion Companion = new Companion(null);

    private final String value;

    TransactionStatusEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks the argument with checkNotNullParam, then returns the first constant in
         * declaration order whose string equalsNullable matches, so "WAITING" is reached as the
         * fourth candidate; any other text, such as "PENDING", ends in NoSuchElementException.
         */
        public final TransactionStatusEnum fromString(String value) {
            PreconditionsUtil.checkNotNullParam(value, "value");
            for (TransactionStatusEnum type : TransactionStatusEnum.values()) {
                if (PreconditionsUtil.equalsNullable(type.getValue(), value)) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
