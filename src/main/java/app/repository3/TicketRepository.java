/*
 * Assembles a repository over the shared CoreRepository dependencies plus a ticket DAO that only
 * this class keeps. The constructor receives twelve dependencies and forwards eleven of them to
 * CoreRepository. It then passes all twelve, each with its parameter name, to
 * PreconditionsUtil.checkNotNullParam. Only after that does it store the ticket DAO in a public
 * final field, which callers read directly.
 */
package app.repository3;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ParkedVehicleDao;

import proto.PreconditionsUtil;

import app.repository2.CoreRepository;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

public final class TicketRepository extends CoreRepository {

    /**
     * Set once in the constructor and never passed to CoreRepository, so this field is the only
     * way to reach the ticket DAO.
     */
    public final TicketDao ticketDao;

    public TicketRepository(
            SharedPreferences sharedPreferences,
            AccountDao accountDao,
            AuthorizeApplicationDao authorizeApplicationDao,
            LastTrainStopDao lastTrainStopDao,
            OperatorDao3 operatorDao,
            OrganizatorDao organizatorDao,
            TicketDao ticketDao,
            TrainStopDao trainStopDao,
            UpdateTicketsDao updateTicketsDao,
            CurrentProfileDao currentProfileDao,
            ProfileDao profileDao,
            ParkedVehicleDao parkedVehicleDao
    ) {
        // The forwarded arguments follow the order CoreRepository's constructor takes, starting
        // with sharedPreferences, which is not the order of this constructor's own parameters;
        // ticketDao is left out.
        super(
                sharedPreferences,
                accountDao,
                authorizeApplicationDao,
                lastTrainStopDao,
                operatorDao, organizatorDao,
                trainStopDao,
                updateTicketsDao,
                currentProfileDao,
                profileDao,
                parkedVehicleDao
        );

        // Java requires the super call to come first, so these checks run after CoreRepository's
        // constructor has already received the same values.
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
        PreconditionsUtil.checkNotNullParam(ticketDao, "ticketDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");

        this.ticketDao = ticketDao;
    }
}
