/*
 * Builds an account repository on BaseAccountRepository. Its constructor forwards six shared
 * dependencies to the base class and passes all seven arguments, TicketEventDao included, to
 * checkNotNullParam.
 */
package app.account.repository2;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import app.ticketing.BaseAccountRepository;

import proto.BuildFlags;

import events.TicketEventDao;

public final class SessionRepository extends BaseAccountRepository {
    public SessionRepository(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, TicketEventDao ticketEventDao) {
        // The base constructor receives the arguments before any check runs, because Java requires
        // super to come first. Its argument order differs from this constructor's own.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        BuildFlags.checkNotNullParam(currentProfileDao, "currentProfileDao");
        BuildFlags.checkNotNullParam(profileDao, "profileDao");
        BuildFlags.checkNotNullParam(accountDao, "accountDao");
        BuildFlags.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        BuildFlags.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        BuildFlags.checkNotNullParam(sharedPreferences, "sharedPreferences");
        BuildFlags.checkNotNullParam(ticketEventDao, "ticketEventDao");
    }
}
