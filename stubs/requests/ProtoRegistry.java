// Stands in for com.facebook.GraphRequest's companion (GraphRequest.newMeRequest) under the name the profile fetch gives it.
package requests;

import com.facebook.AccessToken;

public final class ProtoRegistry {
    private ProtoRegistry() {
    }

    /** GraphRequest.newMeRequest(token, callback) */
    public static app.listeners.GraphRequest newMeRequest(AccessToken token, com.facebook.GraphRequest.GraphJSONObjectCallback callback) {
        return new app.listeners.GraphRequest(com.facebook.GraphRequest.newMeRequest(token, callback));
    }
}
