/*
 * Carries one RequestName for an account data call, set once in the constructor and read back
 * through getMethod.
 */
package pl.bralenor.mka.imka.request;

import pl.bralenor.mka.imka.enum_.RequestName;

public final class AccountDataRequest {
    private final RequestName method;

    public AccountDataRequest(RequestName requestName) {
        this.method = requestName;
    }

    public final RequestName getMethod() {
        return this.method;
    }
}
