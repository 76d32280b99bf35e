/*
 * Performs one background job per instance, picked by taskId in call(): storing an account and
 * replacing its vehicles, inserting a user inside a database try/finally and passing it on, or
 * turning a Facebook Graph JSON reply into a FacebookAccount published on an event bus. The three
 * constructor arguments are untyped and each job casts them to its own types, so taskId and
 * argument types must match when an instance is built. Ids 0 and 1 are rejected, and any id other
 * than 0 to 3 takes the Facebook path.
 */
package app.work2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.lifecycle.c0_2;

import com.facebook.AccessToken;

import app.callbacks.CallbackDispatcher;
import app.db.UserDao;
import app.db.UserDao2;
import app.holder.ServiceRegistry;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.ui.ReplaceAllEntriesTask;
import app.ui.UiUtils;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import proto.pb_2;

import lh.n_2;

import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;

import com.facebook.GraphRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.request.UserRequest;

// Runs one of several background jobs, chosen by taskId, on its three captured parameters.
public final class BackgroundActionTask implements Callable {
   public final int taskId;

   public final Object param1;
   public final Object param2;
   public final Object param3;

   /**
    * Nothing is checked here; a task id paired with arguments of the wrong types fails only when
    * call() casts them, with a ClassCastException.
    */
   public BackgroundActionTask(Object p1, Object p2, Object p3, int taskId) {
      this.taskId = taskId;
      this.param1 = p1;
      this.param2 = p2;
      this.param3 = p3;
   }

   /**
    * Returns Unit.INSTANCE on each completed path; a JSONException from the Facebook path
    * propagates to the caller.
    */
   @Override
   public final Object call() throws JSONException {
      int taskId = this.taskId;

      switch(taskId) {
      case 2: {
         AccountDao accountDao = (AccountDao)this.param1;
         Account account = (Account)this.param2;
         VehiclesDao vehicleDao = (VehiclesDao)this.param3;
         pb_2.k(accountDao, "$accountDao");
         pb_2.k(account, "$account");
         pb_2.k(vehicleDao, "$vehicleDao");
         ((AccountDao2)accountDao).insertAccount(account);
         List<VehiclesItem> vehicles = account.getVehicles();
         // Vehicles are stored asynchronously in a coroutine.
         BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceAllEntriesTask(vehicleDao, vehicles, null));
         return Unit.INSTANCE;
      }
      case 3: {
         UserRequest userRequest = (UserRequest)this.param1;
         UserDao userDao = (UserDao)this.param2;
         c0_2 addUserData = (c0_2)this.param3;
         pb_2.k(userRequest, "$user");
         pb_2.k(userDao, "$userDao");
         pb_2.k(addUserData, "$_addUser");
         // Copies the request's seven fields into a new User entity, in the order its constructor
         // takes them.
         long userId = userRequest.getId();
         String name = userRequest.getName();
         String picture = userRequest.getPicture();
         Boolean master = userRequest.getMaster();
         List<ProfileUserSocialGroup> discounts = userRequest.getDiscounts();
         Integer pictureType = userRequest.getPictureType();
         List<Integer> freeTravels = userRequest.getFreeTravels();
         User user = new User(userId, name, picture, master, discounts, pictureType, freeTravels);
         UserDao2 userDaoImpl = (UserDao2)userDao;
         userDaoImpl.database.b();
         userDaoImpl.database.c();
         // The finally block makes database.k() run even when the insert throws, while
         // database.p() is reached only if the insert returned normally.
         try {
            userDaoImpl.insertAdapter.F(user);
            userDaoImpl.database.p();
         } finally {
            userDaoImpl.database.k();
         }
         // Reached only after a successful insert, since an exception from the try block leaves
         // the method before this line.
         addUserData.i(user);
         return Unit.INSTANCE;
      }
      // Ids 0 and 1 fail fast here instead of falling into the Facebook path below.
      case 0:
      case 1:
         throw new IllegalArgumentException("task " + taskId + " is a library part, in BackgroundActionTaskLibraryParts.java");
      }
      // Builds a FacebookAccount from the Graph response and publishes it on the bus.
      JSONObject json = (JSONObject)param1;
      Context context = (Context)param2;
      ServiceRegistry eventBus = (ServiceRegistry)param3;

      pb_2.k(json, "$json");
      pb_2.k(context, "$context");
      pb_2.k(eventBus, "$bus");

      // getJSONObject throws JSONException when picture or picture.data is absent, so a reply
      // without a picture aborts the task before anything is published.
      JSONObject pictureObject = json.getJSONObject("picture").getJSONObject("data");

      String id = json.getString("id");
      pb_2.j(id, "json.getString(\"id\")");
      String email = "";

      String photoUrl = pictureObject.get("url").toString();
      String photoBase64 = null;

      // Name and email default to empty strings and stay so when the reply lacks those keys; the
      // photo stays null unless a download succeeds.
      String firstName = "";
      String lastName = "";

      Iterator<String> it = json.keys();
      pb_2.j(it, "json.keys()");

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

      // With an empty URL the download is skipped and the account is published further down with a
      // null photo.
      if (!isUrlEmpty) {
         Object viewUtils = UiUtils.INSTANCE;
         // The network download runs while the UiUtils.INSTANCE lock is held, blocking any other
         // code synchronized on it.
         synchronized (viewUtils) {
            n_2 ref = new n_2();
            ref.b = "";
            String sdkValue = GraphRequest.TAG;
            Date tokenDate = facebook.AccessTokenStatics.k0;
            // executeAndWait blocks this thread until the me request completes; the address
            // downloaded next is read from ref.b afterwards, not from photoUrl.
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new CallbackDispatcher(ref, 7)).executeAndWait();

            boolean isUrlValid = !UiUtils.isNullOrEmpty((String) ref.b);

            if (isUrlValid) {
               try {
                  String pictureUrl = (String) ref.b;
                  // MalformedURLException and network failures are IOExceptions, caught below,
                  // leaving photoBase64 null; decodeStream returns null for data it cannot decode,
                  // which the null check handles.
                  URL url = new URL(pictureUrl);
                  Bitmap bitmap = BitmapFactory.decodeStream(url.openStream());
                  ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

                  if (bitmap != null) {
                     // PNG is lossless, so the quality value 100 does not change the output; flag
                     // 2 below is Base64.NO_WRAP, giving a string without line breaks.
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOut);
                     byte[] bytes = byteOut.toByteArray();
                     pb_2.j(bytes, "byteArrayOutputStream.toByteArray()");
                     photoBase64 = Base64.encodeToString(bytes, 2);
                  }
               } catch (IOException ignored) {
               }
            }
         }

         FacebookAccount facebookAccount = new FacebookAccount(id, firstName, lastName, email, photoBase64);
         // This exit carries the encoded photo, or null if the download or decoding failed.
         eventBus.events.onNext(facebookAccount);
         return Unit.INSTANCE;
      }

      // Empty-URL exit: photoBase64 is still null here.
      FacebookAccount facebookAccount = new FacebookAccount(id, firstName, lastName, email, photoBase64);
      eventBus.events.onNext(facebookAccount);
      return Unit.INSTANCE;
   }
}
