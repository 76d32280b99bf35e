/*
 * Repository for parking screens. It hands the shared account, authorization, profile, preference
 * and parked-vehicle sources to BaseAccountRepository. It keeps three further sources: the
 * OperatorDao3, the FreeTicketRepository and the UpdateTicketsDao.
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
import app.storage.UpdateTicketsDao;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class ParkingRepository extends BaseAccountRepository {
    public final FreeTicketRepository ralleVexHarvestedDao;
    public final OperatorDao3 operatorDao;
    public final UpdateTicketsDao updateTicketsDao;

    public ParkingRepository(final ParkedVehicleDao parkedVehicleDao, final AccountDao accountDao, final AuthorizeApplicationDao authorizeApplicationDao, final ProfileDao profileDao, final SharedPreferences sharedPreferences, final CurrentProfileDao currentProfileDao, final OperatorDao3 operatorDao, final FreeTicketRepository ralleVexHarvestedDao, final UpdateTicketsDao updateTicketsDao) {
        // Every argument is checked before the parent is built, so a null fails at once and names
        // the offending parameter. Otherwise it would surface later as a failure inside some
        // query.
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(ralleVexHarvestedDao, "ralleVexHarvestedDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        // The parent takes its six arguments in a different order from this constructor's
        // parameters. Keep this mapping when adding or reordering parameters, because several
        // parameter types sit side by side and a swap would misplace a source.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.operatorDao = operatorDao;
        this.ralleVexHarvestedDao = ralleVexHarvestedDao;
        this.updateTicketsDao = updateTicketsDao;
    }
}
