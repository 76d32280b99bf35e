/*
 * Immutable pair of an int error code and an optional Throwable cause, compared by value. Two
 * errors match when their codes are equal and their causes are both null or equal by equals.
 * Throwable itself leaves equals as identity.
 */
package app.camera;

public final class CameraStateError {

    /**
     * The code of the error.
     */
    public final int code;

    /**
     * The underlying cause of the error, if any.
     */
    public final Throwable cause;

    public CameraStateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraStateError) {
            CameraStateError that = (CameraStateError) o;
            return (this.code == that.code)
                    && ((this.cause == null) ? (that.cause == null) : this.cause.equals(that.cause));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts at 1, multiplies by 1000003 and XORs in the code, then repeats with the
        // cause's hash. A null cause contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= code;
        h$ *= 1000003;
        h$ ^= (cause == null) ? 0 : cause.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "StateError{"
                + "code=" + code + ", "
                + "cause=" + cause
                + "}";
    }
}
