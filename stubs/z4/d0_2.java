// Stands in for com.facebook.GraphRequest.GraphJSONObjectCallback under its R8 name: b(object, response) is onCompleted(object, response).
package z4;

import org.json.JSONObject;

public interface d0_2 extends com.facebook.GraphRequest.GraphJSONObjectCallback {
    void b(JSONObject object, k0_2 response);

    @Override
    default void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
        b(object, new k0_2(response));
    }
}
