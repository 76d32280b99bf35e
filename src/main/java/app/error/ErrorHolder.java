/*
 * Holds one FacebookRequestError in a final field that the constructor sets once and never checks.
 */
package app.error;

import com.facebook.FacebookRequestError;

public final class ErrorHolder {
    public final FacebookRequestError error;

    public ErrorHolder(FacebookRequestError facebookRequestError) {
        this.error = facebookRequestError;
    }
}
