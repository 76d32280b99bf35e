/*
 * Repository built by ServiceFactory2 variant 0, whose twelve slots match this constructor's
 * parameters one for one. It forwards eleven of the dependencies to CoreRepository and keeps the
 * FavouriteTicketDao in its own field.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.repository2.CoreRepository;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import proto.pb_2;

public final class TicketRepository extends CoreRepository {

    /**
     * The one dependency that CoreRepository is not given; it is stored only here.
     */
    public final FavouriteTicketDao favouriteTickets;

    public TicketRepository(
            CurrentProfileDao currentProfileDao,
            ProfileDao profileDao,
            AccountDao accountDao,
            AuthorizeApplicationDao authorizeApplicationDao,
            ParkedVehicleDao parkedVehicleDao,
            SharedPreferences sharedPreferences,
            OperatorDao3 operatorDao,
            OrganizatorDao organizatorDao,
            FavouriteTicketDao favouriteTicketDao,
            TrainStopDao trainStopDao,
            LastTrainStopDao lastTrainStopDao,
            UpdateTicketsDao updateTicketsDao
    ) {
        // CoreRepository receives the values in a different order from this constructor. It starts
        // with sharedPreferences, the sixth parameter here, and ends with currentProfileDao,
        // profileDao and parkedVehicleDao. This is the same type order TicketsRepository gets in
        // ServiceFactory2, minus its TicketDao.
        super(
                sharedPreferences, accountDao, authorizeApplicationDao,
                lastTrainStopDao, operatorDao, organizatorDao,
                trainStopDao, updateTicketsDao,
                currentProfileDao, profileDao, parkedVehicleDao
        );

        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(operatorDao, "operatorDao");
        pb_2.k(organizatorDao, "organizatorDao");
        pb_2.k(favouriteTicketDao, "favouriteTicketDao");
        pb_2.k(trainStopDao, "trainStopDao");
        pb_2.k(lastTrainStopDao, "lastTrainStopDao");
        pb_2.k(updateTicketsDao, "updateTicketsDao");
        // Assigned after the pb_2.k calls, so the field is set only if none of them throws.
        this.favouriteTickets = favouriteTicketDao;
    }

}
