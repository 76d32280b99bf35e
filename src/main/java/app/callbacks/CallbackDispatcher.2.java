// The part of CallbackDispatcher.java kept out of the build, unchanged: onCompleted, the Facebook profile's
// Graph reply (the caller is BackgroundActionTask's Facebook profile path, itself parked in
// BackgroundActionTask.2.java), asks for the picture with GraphCallback kind 5, which stands nowhere in the
// tree. It goes back (with GraphObjectListener in the implements clause) when that class comes in.

// ---- imports ----
import android.os.Bundle;
import app.listeners.GraphCall;
import app.listeners.GraphCallback;
import app.listeners.GraphObjectListener;
import app.listeners.GraphReply;
import app.listeners.HttpVerb;
import auth.TokenStore;
import com.facebook.AccessToken;
import lh.n_2;
import org.json.JSONObject;

// ---- members, after the constructor ----
   @Override
   public void onCompleted(JSONObject object, GraphReply reply) {
      // kind is not consulted; target must be a ValueRef.
      n_2 path = (n_2)this.target;
      PreconditionsUtil.checkNotNullParam(path, "$path");
      Bundle parameters = new Bundle();
      parameters.putBoolean("redirect", false);
      parameters.putString("height", "150");
      parameters.putString("type", "large");
      parameters.putString("width", "150");
      AccessToken token = TokenStore.currentToken();
      // For an object with id "42" this requests "/42/picture" as a 150×150 large image. With
      // redirect off, the reply is JSON describing the picture rather than a redirect.
      String graphPath = "/" + (object != null ? object.optString("id") : null) + "/picture";
      new GraphCall(token, graphPath, parameters, HttpVerb.GET, new GraphCallback(path, 5)).sendAsync();
   }
