// Stands in for com.facebook.HttpMethod under the name the profile-picture request gives it.
package app.listeners;

import com.facebook.HttpMethod;

public final class HttpVerb {
    public static final HttpMethod GET = HttpMethod.GET;

    private HttpVerb() {
    }
}
