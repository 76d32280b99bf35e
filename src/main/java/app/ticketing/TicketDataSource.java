/*
 * Forwards its eleven storage dependencies unchanged to CoreRepository and adds no fields or
 * methods of its own. Java runs the superclass constructor first, so the pb_2.k calls that follow
 * see the arguments only after CoreRepository has received them.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.repository2.CoreRepository;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

public final class TicketDataSource extends CoreRepository {
    public TicketDataSource(final SharedPreferences sharedPreferences, final AccountDao accountDao, final AuthorizeApplicationDao authorizeApplicationDao, final LastTrainStopDao lastTrainStopDao, final OperatorDao3 operatorDao, final OrganizatorDao organizatorDao, final TrainStopDao trainStopDao, final UpdateTicketsDao updateTicketsDao, final CurrentProfileDao currentProfileDao, final ProfileDao profileDao, final ParkedVehicleDao parkedVehicleDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        // All eleven parameters pass through pb_2.k, in an order that differs from the parameter
        // list. A missing name here would simply leave that argument out of these calls.
        pb_2.k(organizatorDao, "organizatorDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(operatorDao, "operatorDao");
        pb_2.k(trainStopDao, "trainStopDao");
        pb_2.k(lastTrainStopDao, "lastTrainStopDao");
        pb_2.k(updateTicketsDao, "updateTicketsDao");
    }
}
