/*
 * Ticket-list repository with nothing beyond CoreRepository; its constructor only checks its
 * arguments and forwards them.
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
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import proto.PreconditionsUtil;

public final class TicketsRepository extends CoreRepository {
    /**
     * Callers pass ticketDao between organizatorDao and trainStopDao. Every parameter goes to
     * checkNotNullParam with its name. The super call lists the others in CoreRepository's order,
     * which is this list's order without ticketDao.
     */
    public TicketsRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, LastTrainStopDao lastTrainStopDao, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TicketDao ticketDao, TrainStopDao trainStopDao, UpdateTicketsDao updateTicketsDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(ticketDao, "ticketDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
    }
}
