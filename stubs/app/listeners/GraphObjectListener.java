// Stands in for com.facebook.GraphRequest.GraphJSONObjectCallback under the name the profile-picture callback gives it: onCompleted(object, reply) takes the response as GraphReply.
package app.listeners;

import org.json.JSONObject;

public interface GraphObjectListener extends com.facebook.GraphRequest.GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphReply reply);

    @Override
    default void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
        onCompleted(object, new GraphReply(response));
    }
}
