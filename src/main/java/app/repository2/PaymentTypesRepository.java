/*
 * Repository that adds a payment-method DAO, stored as paymentTypes, to everything CoreRepository
 * provides.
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
import app.storage.PaymentMethodDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;

import proto.PreconditionsUtil;

public final class PaymentTypesRepository extends CoreRepository {
    /**
     * Declared as PaymentMethodDao even though it is named paymentTypes; it holds the
     * paymentTypesDao constructor argument.
     */
    public final PaymentMethodDao paymentTypes;

    /**
     * Takes twelve parameters, each passed to checkNotNullParam with its name. Their order differs
     * from CoreRepository's, so the super call rearranges eleven of them and keeps paymentTypesDao
     * here. Callers must follow this list, in which paymentTypesDao sits between lastTrainStopDao
     * and updateTicketsDao.
     */
    public PaymentTypesRepository(AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ProfileDao profileDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, OrganizatorDao organizatorDao, ParkedVehicleDao parkedVehicleDao, OperatorDao3 operatorDao, TrainStopDao trainStopDao, LastTrainStopDao lastTrainStopDao, PaymentMethodDao paymentTypesDao, UpdateTicketsDao updateTicketsDao) {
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
        PreconditionsUtil.checkNotNullParam(paymentTypesDao, "paymentTypesDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        // This call puts sharedPreferences first and profileDao and parkedVehicleDao last,
        // matching the superclass signature rather than this one.
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.paymentTypes = paymentTypesDao;
    }
}
