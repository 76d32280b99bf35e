/*
 * Account repository built on CoreRepository that adds no fields or methods of its own; it only
 * checks its arguments and forwards them.
 */
package app.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import proto.PreconditionsUtil;

public final class AccountRepository extends CoreRepository {

    /**
     * Each of the eleven dependencies is handed to checkNotNullParam with its own parameter name
     * before anything is forwarded, although the checks run in a different order from the
     * parameter list.
     */
    public AccountRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, LastTrainStopDao lastTrainStopDao, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TrainStopDao trainStopDao, UpdateTicketsDao updateTicketsDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        // Arguments go to CoreRepository in exactly this constructor's parameter order, which is
        // also CoreRepository's order, so adding or reordering a dependency has to be mirrored on
        // both sides.
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
    }
}
