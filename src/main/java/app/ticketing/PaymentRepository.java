/*
 * Holds the payment-related DAOs and passes the account, profile, preferences and parked-vehicle
 * dependencies up to BaseAccountRepository. It defines no methods of its own, so its constructor
 * only stores values.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OrganizatorPktDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentsItemDao;

public final class PaymentRepository extends BaseAccountRepository {
    public final OrganizatorPktDao organizatorDao;
    public final PaymentMethodDao paymentMethodDao;
    public final PaymentCardDao paymentCardDao;
    public final PaymentsItemDao acceptablePaymentsDao;

    public PaymentRepository(OrganizatorPktDao organizatorDao, PaymentMethodDao paymentMethodDao,
                             PaymentCardDao paymentCardDao, ParkedVehicleDao parkedVehicleDao,
                             AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao,
                             ProfileDao profileDao, SharedPreferences sharedPreferences,
                             CurrentProfileDao currentProfileDao, PaymentsItemDao acceptablePaymentsDao) {
        // The superclass takes its six arguments in a different order from this constructor's
        // parameter list, so a reordering on either side needs the mapping checked by name; the
        // four payment fields stay in this class.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.organizatorDao = organizatorDao;
        this.paymentMethodDao = paymentMethodDao;
        this.paymentCardDao = paymentCardDao;
        this.acceptablePaymentsDao = acceptablePaymentsDao;
    }
}
