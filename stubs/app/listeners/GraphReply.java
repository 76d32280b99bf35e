// Stands in for com.facebook.GraphResponse under the name the profile-picture callback gives it: error is getError().
package app.listeners;

import com.facebook.FacebookRequestError;

public class GraphReply {
    public final FacebookRequestError error;

    public GraphReply(com.facebook.GraphResponse response) {
        this.error = response.getError();
    }
}
