// The part of BackgroundActionTask.call() that does not compile yet, unchanged, with the imports only it
// uses: the Facebook profile path (every other task id) needs app.callbacks.CallbackDispatcher (out of
// the build) and ServiceRegistry.service. It moves back when those come in. Tasks 0 and 1 are library
// internals, in BackgroundActionTaskLibraryParts.java.

// ---- imports ----
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.facebook.AccessToken;
import app.callbacks.CallbackDispatcher;
import app.holder.ServiceRegistry;
import app.ui.UiUtils;
import app.sdk.w_2;
import ka.qd_2;
import lh.n_2;
import app.listeners.g0_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import org.json.JSONObject;
import pl.bralenor.mka.imka.entity.FacebookAccount;

// ---- call(), the Facebook profile path after the switch (any other task id) ----
      // Builds a FacebookAccount from the Graph response and publishes it on the bus.
      JSONObject json = (JSONObject)param1;
      Context context = (Context)param2;
      ServiceRegistry eventBus = (ServiceRegistry)param3;

      pb_2.k(json, "$json");
      pb_2.k(context, "$context");
      pb_2.k(eventBus, "$bus");

      // getJSONObject, getString and get throw JSONException on a missing key, so "picture.data",
      // "id" and "picture.data.url" are required.
      JSONObject pictureObject = json.getJSONObject("picture").getJSONObject("data");

      String id = json.getString("id");
      pb_2.j(id, "json.getString(\"id\")");
      String email = "";

      String photoUrl = pictureObject.get("url").toString();
      String photoBase64 = null;

      String firstName = "";
      String lastName = "";

      Iterator<String> it = json.keys();
      pb_2.j(it, "json.keys()");

      // Only top-level keys are visited. Absent email or name fields keep their initial values.
      while (it.hasNext()) {
         String key = it.next();
         if (key != null) {
            switch (key) {
               case "email":
                  email = json.getString(key);
                  break;
               case "first_name":
                  firstName = json.getString(key);
                  pb_2.j(firstName, "json.getString(it)");
                  break;
               case "last_name":
                  lastName = json.getString(key);
                  pb_2.j(lastName, "json.getString(it)");
                  break;
               case "url":
                  photoUrl = pictureObject.getString(key);
                  break;
            }
         }
      }

      boolean isUrlEmpty = (photoUrl == null) || (photoUrl.length() == 0);

      // photoUrl only decides whether a download is tried. The address actually fetched is ref.b,
      // read after the call below.
      if (!isUrlEmpty) {
         Object viewUtils = UiUtils.INSTANCE;
         // The network download runs while the UiUtils.INSTANCE lock is held, blocking any other
         // code synchronized on it.
         synchronized (viewUtils) {
            n_2 ref = new n_2();
            ref.b = "";
            String sdkValue = g0_2.j;
            Date tokenDate = facebook.AccessTokenStatics.k0;
            qd_2.L(w_2.v(), new CallbackDispatcher(ref, 7)).c();

            // If isNullOrEmpty is true for ref.b, nothing is downloaded and photoBase64 stays
            // null.
            boolean isUrlValid = !UiUtils.isNullOrEmpty((String) ref.b);

            if (isUrlValid) {
               try {
                  String pictureUrl = (String) ref.b;
                  URL url = new URL(pictureUrl);
                  Bitmap bitmap = BitmapFactory.decodeStream(url.openStream());
                  ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

                  // decodeStream returns null for data it cannot decode. The account is then
                  // published with a null photo.
                  if (bitmap != null) {
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOut);
                     byte[] bytes = byteOut.toByteArray();
                     pb_2.j(bytes, "byteArrayOutputStream.toByteArray()");
                     // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                     photoBase64 = Base64.encodeToString(bytes, 2);
                  }
               } catch (IOException ignored) {
               }
            }
         }

         FacebookAccount facebookAccount = new FacebookAccount(id, firstName, lastName, email, photoBase64);
         eventBus.service.onNext(facebookAccount);
         return j_2.a;
      }

      FacebookAccount facebookAccount = new FacebookAccount(id, firstName, lastName, email, photoBase64);
      eventBus.service.onNext(facebookAccount);
      return j_2.a;
