// Stands in for com.facebook.GraphRequest under the name the profile fetch gives it: parameters is the request's parameters (set on it before it runs), executeAndWait() (c() under its R8 name) and sendAsync() (executeAsync()) run it, the response as GraphResponse.
package app.listeners;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.HttpMethod;

public class GraphRequest {
    public static final String TAG = com.facebook.GraphRequest.TAG;

    private final com.facebook.GraphRequest request;
    public Bundle parameters;

    public GraphRequest(com.facebook.GraphRequest request) {
        this.request = request;
        this.parameters = request.getParameters();
    }

    public GraphRequest(AccessToken token, String graphPath, Bundle parameters, HttpMethod method, com.facebook.GraphRequest.Callback callback) {
        this(new com.facebook.GraphRequest(token, graphPath, parameters, method, callback));
    }

    public GraphResponse executeAndWait() {
        request.setParameters(parameters);
        return new GraphResponse(request.executeAndWait());
    }

    /** executeAndWait() */
    public GraphResponse c() {
        return executeAndWait();
    }

    /** executeAsync() */
    public void sendAsync() {
        request.setParameters(parameters);
        request.executeAsync();
    }
}
