/*
 * A serializable value set once by the constructor: a completion flag, an error flag and an error
 * code. toString lists all three, with the code appended through ParamChecks.appendAndBuild and a
 * closing brace.
 */
package app.payment;

import checks.ParamChecks;

import java.io.Serializable;

import app.work.WorkUtils;

public final class PaymentResult implements Serializable {
    public boolean completed;
    public boolean error;
    public String errorCode;

    @Override
    public final String toString() {
        StringBuilder newStringBuilder = WorkUtils.newStringBuilder("P24ExtPaymentResult{isCompleted=");
        newStringBuilder.append(completed);
        newStringBuilder.append(", isError=");
        newStringBuilder.append(error);
        newStringBuilder.append(", errorCode=");
        return ParamChecks.appendAndBuild(newStringBuilder, errorCode, '}');
    }

    /**
     * The parameter order (errorCode, completed, error) differs from the field order. For example,
     * new PaymentResult(null, true, false) is a completed result with no error.
     */
    public PaymentResult(String errorCode, boolean completed, boolean error) {
        this.completed = completed;
        this.error = error;
        this.errorCode = errorCode;
    }
}
