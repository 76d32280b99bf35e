/*
 * Repository for ticket screens. It passes the shared preference, account, authorization, profile
 * and parked-vehicle sources to BaseAccountRepository. It also keeps the FreeTicketRepository and
 * the OperatorDao3.
 */
package app.repository.main;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;

import app.db.ProfileDao;

import app.rallevex.FreeTicketRepository;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao3;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class TicketRepository extends BaseAccountRepository {
    public final FreeTicketRepository ralleVexHarvestedDao;
    public final OperatorDao3 operatorDao;

    public TicketRepository(
            final CurrentProfileDao currentProfileDao, 
            final ProfileDao profileDao, 
            final AccountDao accountDao,
            final AuthorizeApplicationDao authorizeApplicationDao, 
            final ParkedVehicleDao parkedVehicleDao, 
            final SharedPreferences sharedPreferences, 
            final FreeTicketRepository ralleVexHarvestedDao, 
            final OperatorDao3 operatorDao) {
        // Each argument is checked before the parent is built, so a null fails here and names its
        // parameter instead of failing later.
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(ralleVexHarvestedDao, "ralleVexHarvestedDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        // The parent's argument order differs from this constructor's parameter order. It also
        // differs from ParkingRepository's, so check the mapping when changing either constructor.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.ralleVexHarvestedDao = ralleVexHarvestedDao;
        this.operatorDao = operatorDao;
    }
}
