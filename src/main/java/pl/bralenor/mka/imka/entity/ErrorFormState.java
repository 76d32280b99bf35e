/*
 * Wraps one ErrorMsg as a form state that carries only an error and cannot be changed after
 * construction.
 */
package pl.bralenor.mka.imka.entity;

import proto.pb_2;

public final class ErrorFormState {
    private final ErrorMsg errorMsg;

    public ErrorFormState(ErrorMsg errorMsg) {
        pb_2.k(errorMsg, "errorMsg");
        this.errorMsg = errorMsg;
    }

    public final ErrorMsg getErrorMsg() {
        return this.errorMsg;
    }
}
