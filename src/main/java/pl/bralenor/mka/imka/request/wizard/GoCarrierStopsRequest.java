/*
 * Immutable request holding an operator value, two stop values and a transaction type.
 * operatorValue and transactionType are checked with PreconditionsUtil, while both stop values may
 * be null.
 */
package pl.bralenor.mka.imka.request.wizard;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoCarrierStopsRequest {
    private final String operatorValue;
    private final String stop1Value;
    private final String stop2Value;
    private final String transactionType;

    public final String getStop2Value() {
        return this.stop2Value;
    }

    public final String getStop1Value() {
        return this.stop1Value;
    }

    public final String getOperatorValue() {
        return this.operatorValue;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    public GoCarrierStopsRequest(String operatorValue, String stop1Value, String stop2Value, String transactionType) {
        PreconditionsUtil.checkNotNullParam(operatorValue, "operatorValue");
        PreconditionsUtil.checkNotNullParam(transactionType, "transactionType");
        this.operatorValue = operatorValue;
        this.stop1Value = stop1Value;
        this.stop2Value = stop2Value;
        this.transactionType = transactionType;
    }

    // Uses null for each parameter whose bit is set in mask.
    public GoCarrierStopsRequest(String operatorValue, String stop1Value, String stop2Value, String transactionType, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears stop1Value and bit 4 clears stop2Value; the operator and transaction type
        // are never masked. For example, mask 6 passes null for both stops, mask 4 keeps
        // stop1Value and drops stop2Value, and marker is not read.
        this(operatorValue, (mask & 2) != 0 ? null : stop1Value, (mask & 4) != 0 ? null : stop2Value, transactionType);
    }
}
