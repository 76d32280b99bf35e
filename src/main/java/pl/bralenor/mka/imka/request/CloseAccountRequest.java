/*
 * Immutable holder for a single Pin, stored as given and returned by getPin.
 */
package pl.bralenor.mka.imka.request;

import pl.bralenor.mka.imka.request.event.Pin;

public final class CloseAccountRequest {

    private final Pin pin;

    public CloseAccountRequest(Pin pin) {
        this.pin = pin;
    }

    public final Pin getPin() {
        return this.pin;
    }
}
