package pl.bralenor.mka.imka.entity;

import proto.pb_2;

/**
 * Pairs an error message with an optional activation; activation is stored as given.
 */
public final class ActivationState {
    private final Activation activation;
    private final ErrorMsg errorMsg;

    public ActivationState(ErrorMsg errorMsg, Activation activation) {
        pb_2.k(errorMsg, "errorMsg");
        this.errorMsg = errorMsg;
        this.activation = activation;
    }

    public final Activation getActivation() {
        return this.activation;
    }

    public final ErrorMsg getErrorMsg() {
        return this.errorMsg;
    }
}
