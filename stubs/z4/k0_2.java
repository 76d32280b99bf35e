// Stands in for com.facebook.GraphResponse under its R8 name: d is getJSONObject() (see app.listeners.GraphResponse).
package z4;

import org.json.JSONObject;

public class k0_2 extends app.listeners.GraphResponse {
    public final JSONObject d;

    public k0_2(com.facebook.GraphResponse response) {
        super(response);
        this.d = response.getJSONObject();
    }
}
