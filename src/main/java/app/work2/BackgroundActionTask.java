package app.work2;

import androidx.lifecycle.c0_2;

import app.db.UserDao;
import app.db.UserDao2;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.ui.ReplaceAllEntriesTask;

import app.vision.cb_2;

import proto.pb_2;

import app.dispatch2.m0_2;

import yg.j_2;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import pl.bralenor.mka.imka.entity.Account;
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
    * taskId comes last. What p1–p3 must hold depends on it, and a wrong type fails with
    * ClassCastException in call().
    */
   public BackgroundActionTask(Object p1, Object p2, Object p3, int taskId) {
      this.taskId = taskId;
      this.param1 = p1;
      this.param2 = p2;
      this.param3 = p3;
   }

   @Override
   public final Object call() throws JSONException {
      int taskId = this.taskId;

      // Any taskId other than 0–3 falls out of the switch into the Facebook profile path below.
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
         cb_2.d(m0_2.b, null, new ReplaceAllEntriesTask(vehicleDao, vehicles, null), 3);
         // Returns without waiting for the vehicle coroutine, so the account can be visible before
         // its vehicles.
         return j_2.a;
      }
      case 3: {
         UserRequest userRequest = (UserRequest)this.param1;
         UserDao userDao = (UserDao)this.param2;
         c0_2 addUserData = (c0_2)this.param3;
         pb_2.k(userRequest, "$user");
         pb_2.k(userDao, "$userDao");
         pb_2.k(addUserData, "$_addUser");
         long userId = userRequest.getId();
         String name = userRequest.getName();
         String picture = userRequest.getPicture();
         Boolean master = userRequest.getMaster();
         List<ProfileUserSocialGroup> discounts = userRequest.getDiscounts();
         Integer pictureType = userRequest.getPictureType();
         List<Integer> freeTravels = userRequest.getFreeTravels();
         User user = new User(userId, name, picture, master, discounts, pictureType, freeTravels);
         UserDao2 userDaoImpl = (UserDao2)userDao;
         // k() is in finally, so it runs even if the insert or p() throws. p() runs only after a
         // successful insert, and i(user) runs only when nothing threw.
         userDaoImpl.database.b();
         userDaoImpl.database.c();
         try {
            userDaoImpl.insertAdapter.F(user);
            userDaoImpl.database.p();
         } finally {
            userDaoImpl.database.k();
         }
         addUserData.i(user);
         return j_2.a;
      }
      }
      throw new IllegalArgumentException("task " + taskId + " waits in BackgroundActionTask.2.java or BackgroundActionTaskLibraryParts.java");
   }
}
