/*
 * Builds the repository by handing a SharedPreferences instance and ten storage DAOs straight to
 * CoreRepository, and adds no state or methods of its own.
 */
package app.repository2;

import android.content.SharedPreferences;

import proto.pb_2;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;

public final class DaoRepository extends CoreRepository {
   /**
    * The eleven arguments go to super in the same order as they are declared here.
    */
   public DaoRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, LastTrainStopDao lastTrainStopDao, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TrainStopDao trainStopDao, UpdateTicketsDao updateTicketsDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
      super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
      // Java runs super first, so CoreRepository gets every argument before these calls. Each of
      // the eleven arguments is then passed to pb_2.k with its own parameter name, in an order
      // that differs from the parameter list.
      pb_2.k(accountDao, "accountDao");
      pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
      pb_2.k(profileDao, "profileDao");
      pb_2.k(sharedPreferences, "sharedPreferences");
      pb_2.k(currentProfileDao, "currentProfileDao");
      pb_2.k(organizatorDao, "organizatorDao");
      pb_2.k(parkedVehicleDao, "parkedVehicleDao");
      pb_2.k(operatorDao, "operatorDao");
      pb_2.k(trainStopDao, "trainStopDao");
      pb_2.k(lastTrainStopDao, "lastTrainStopDao");
      pb_2.k(updateTicketsDao, "updateTicketsDao");
   }
}
