// Stands in for com.facebook.GraphResponse under its R8 name: error is getError(), d getJSONObject().
package z4;

import com.facebook.FacebookRequestError;

import org.json.JSONObject;

public class k0_2 {
    public final FacebookRequestError error;
    public final JSONObject d;

    public k0_2(com.facebook.GraphResponse response) {
        this.error = response.getError();
        this.d = response.getJSONObject();
    }
}
