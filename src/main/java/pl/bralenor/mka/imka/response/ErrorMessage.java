/*
 * Mutable holder for one error message string, which may be null and can be replaced through
 * setMessage.
 */
package pl.bralenor.mka.imka.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorMessage {
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public ErrorMessage(String message) {
        this.message = message;
    }

    // Uses null for each parameter whose bit is set in mask.
    public ErrorMessage(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    /**
     * Passing mask 1 sets the message bit, so the no-argument constructor yields a null message.
     */
    public ErrorMessage() {
        this(null, 1, null);
    }
}
