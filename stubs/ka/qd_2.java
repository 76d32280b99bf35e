// Stands in for com.facebook.GraphRequest's companion under its R8 name: L(token, callback) is GraphRequest.newMeRequest(token, callback) (as app.listeners.GraphRequest).
package ka;

import com.facebook.AccessToken;

public final class qd_2 {
    private qd_2() {
    }

    /** GraphRequest.newMeRequest(token, callback) */
    public static app.listeners.GraphRequest L(AccessToken token, com.facebook.GraphRequest.GraphJSONObjectCallback callback) {
        return requests.ProtoRegistry.newMeRequest(token, callback);
    }
}
