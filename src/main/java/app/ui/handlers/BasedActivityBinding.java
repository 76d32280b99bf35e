/*
 * Immutable pair that carries a BasedActivity together with an ErrorCallback as one value. Neither
 * field is checked for null.
 */
package app.ui.handlers;

import app.callbacks2.ErrorCallback;

import pl.bralenor.mka.imka.ui.BasedActivity;

public final class BasedActivityBinding {
    public final BasedActivity activity;
    public final ErrorCallback callback;

    public BasedActivityBinding(BasedActivity basedActivity, ErrorCallback errorCallback) {
        this.activity = basedActivity;
        this.callback = errorCallback;
    }
}
