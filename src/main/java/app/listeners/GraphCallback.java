package app.listeners;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import lh.n_2;

import org.json.JSONObject;

/**
 * The callback the Facebook profile's picture request is sent with (kind 5, from
 * CallbackDispatcher.onCompleted): asked with redirect off, the Graph API describes the picture as
 * {"data": {"url": ...}}, and its address goes into the holder the profile path reads it from
 * (target, an n_2). A reply without an address leaves the holder as it was. Written from its
 * callers; the first commit holds only its constructor call.
 */
public final class GraphCallback implements GraphRequest.Callback {
    public final Object target;
    public final int kind;

    public GraphCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject reply = response.getJSONObject();
        JSONObject data = reply != null ? reply.optJSONObject("data") : null;
        if (data != null && data.has("url")) {
            ((n_2) target).b = data.optString("url");
        }
    }
}
