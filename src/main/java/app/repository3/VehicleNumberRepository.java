/*
 * Assembles a repository over the shared CoreRepository dependencies plus a PaymentDao that it
 * keeps under the name vehicleNumberDao. The constructor takes twelve dependencies and forwards
 * the eleven shared ones to CoreRepository. It then null-checks all twelve by parameter name
 * through PreconditionsUtil and stores the PaymentDao in a public final field. Apart from
 * parameter order and the extra DAO's type, it follows the same steps as TicketRepository.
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
import app.storage.PaymentDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

public final class VehicleNumberRepository extends CoreRepository {
    /**
     * Typed as PaymentDao; it is kept only here and is not handed to CoreRepository.
     */
    public final PaymentDao vehicleNumberDao;

    /**
     * The parameter order differs from TicketRepository's constructor: it begins with accountDao
     * and ends with the PaymentDao, so an argument list written for one does not fit the other.
     */
    public VehicleNumberRepository(
            AccountDao accountDao,
            AuthorizeApplicationDao authorizeApplicationDao,
            ProfileDao profileDao,
            SharedPreferences sharedPreferences,
            CurrentProfileDao currentProfileDao,
            OrganizatorDao organizatorDao,
            ParkedVehicleDao parkedVehicleDao,
            OperatorDao3 operatorDao,
            TrainStopDao trainStopDao,
            LastTrainStopDao lastTrainStopDao,
            UpdateTicketsDao updateTicketsDao,
            PaymentDao vehicleNumberDao
    ) {
        // Rearranges the parameters into the order CoreRepository's constructor takes, the same
        // sequence TicketRepository passes.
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

        // These checks follow the super call, which Java requires first, so CoreRepository sees
        // the values before they are checked here.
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
        PreconditionsUtil.checkNotNullParam(vehicleNumberDao, "vehicleNumberDao");

        this.vehicleNumberDao = vehicleNumberDao;
    }
}
