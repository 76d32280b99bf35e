// Stands in for com.facebook.GraphRequest under the name the profile-picture request gives it (see GraphRequest).
package app.listeners;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.HttpMethod;

public class GraphCall extends GraphRequest {
    public GraphCall(AccessToken token, String graphPath, Bundle parameters, HttpMethod method, com.facebook.GraphRequest.Callback callback) {
        super(token, graphPath, parameters, method, callback);
    }
}
