/*
 * Value type that pairs a nonzero state type code with an optional CameraStateError. Equality and
 * hashing both compare the type through Mode helpers and the error through its own equals. As a
 * result, two states with equal types and equal or both-null errors behave as the same map key.
 */
package app.camera;

import app.dispatch.Mode;

import checks.ParamChecks;

/**
 * A camera state: a state type and an optional error.
 */
public final class CameraState {
    /**
     * Describes a camera error, if any.
     */
    public final CameraStateError error;
    /**
     * The state type of the camera.
     */
    public final int type;

    public CameraState(int state, CameraStateError error) {
        // A type code of 0 is rejected with the same exception a null argument would raise. Every
        // other int is accepted without further checks.
        if (state == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = state;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraState) {
            CameraState that = (CameraState) o;
            return (Mode.equal(this.type, that.type)
                    && ((this.error == null) ? (that.error == null) : this.error.equals(that.error)));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        // The hash starts at 1 and folds in the type's ordinal, then the error's hash, multiplying
        // by 1000003 before each step. A null error contributes 0.
        h$ *= 1000003;
        h$ ^= Mode.ordinal(this.type);
        h$ *= 1000003;
        h$ ^= (error == null) ? 0 : error.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "CameraState{"
                + "type=" + ParamChecks.stateTypeName(type) + ", "
                + "error=" + error
                + "}";
    }
}
