// Stands in for com.facebook.GraphResponse under the name the profile fetch gives it: error is getError().
package app.listeners;

import com.facebook.FacebookRequestError;

public class GraphResponse {
    public final FacebookRequestError error;

    public GraphResponse(com.facebook.GraphResponse response) {
        this.error = response.getError();
    }
}
