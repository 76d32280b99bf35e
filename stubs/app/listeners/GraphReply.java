// Stands in for com.facebook.GraphResponse under the name the profile-picture callback gives it (see GraphResponse).
package app.listeners;

public class GraphReply extends GraphResponse {
    public GraphReply(com.facebook.GraphResponse response) {
        super(response);
    }
}
