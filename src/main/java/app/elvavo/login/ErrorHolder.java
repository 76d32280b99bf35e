/*
 * Wraps one ErrorMsg in a final field; null is stored unchecked.
 */
package app.elvavo.login;

import pl.bralenor.mka.imka.entity.ErrorMsg;

public final class ErrorHolder {
    public final ErrorMsg errorMsg;

    public ErrorHolder(ErrorMsg errorMsg) {
        this.errorMsg = errorMsg;
    }
}
