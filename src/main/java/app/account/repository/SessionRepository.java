/*
 * Keeps the ticket and operator DAOs next to the account, profile, parked-vehicle and preference
 * storage that it passes up to BaseAccountRepository. All eight dependencies arrive through one
 * constructor. That constructor forwards six of them to the superclass and keeps the remaining two
 * as final fields.
 */
package app.account.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.TicketDao;
import app.storage.OperatorDao3;

import app.ticketing.BaseAccountRepository;

import proto.PreconditionsUtil;

public final class SessionRepository extends BaseAccountRepository {
    public final TicketDao ticketDao;
    public final OperatorDao3 operatorDao;

    /**
     * The six shared dependencies reach super in a different order from this parameter list, with
     * sharedPreferences first and parkedVehicleDao last. The null checks can only run after that
     * call, because Java requires super first, and each check is given its parameter's name.
     */
    public SessionRepository( TicketDao ticketDao,  ParkedVehicleDao parkedVehicleDao,  AccountDao accountDao,  AuthorizeApplicationDao authorizeApplicationDao,  ProfileDao profileDao,  SharedPreferences sharedPreferences,  CurrentProfileDao currentProfileDao,  OperatorDao3 operatorDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        PreconditionsUtil.checkNotNullParam(ticketDao, "ticketDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        // Only these two are stored here; the other six go only to the superclass.
        this.ticketDao = ticketDao;
        this.operatorDao = operatorDao;
    }
}
