/*
 * Account repository that also keeps an OperatorDao3, and the one ServiceFactory mode 4 supplies
 * to PlannerJourneyDetailsViewModel. The account DAOs go to BaseAccountRepository and the operator
 * DAO is stored for direct use.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;
import app.ticketing.BaseAccountRepository;

import proto.pb_2;

public final class OperatorRepository extends BaseAccountRepository {

    /**
     * Public and final, so callers use it directly and it cannot change after construction.
     */
    public final OperatorDao3 operatorDao;

    public OperatorRepository(
            final CurrentProfileDao currentProfileDao,
            final ProfileDao profileDao,
            final AccountDao accountDao,
            final AuthorizeApplicationDao authorizeApplicationDao,
            final ParkedVehicleDao parkedVehicleDao,
            final OperatorDao3 operatorDao,
            final SharedPreferences sharedPreferences) {
        // Arguments are reordered to match the base constructor, with SharedPreferences first.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(operatorDao, "operatorDao");
        pb_2.k(sharedPreferences, "sharedPreferences");

        this.operatorDao = operatorDao;
    }
}
