/*
 * Account repository extended with the payment-method and payment-type DAOs. DaoFactory builds it
 * for id 0, and SavePaymentMethodAction writes through its paymentMethodDao.
 */
package app.ticketing;

import android.content.SharedPreferences;

import proto.pb_2;

import app.parking.dao.ParkedVehicleDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;

public final class PaymentStorage extends BaseAccountRepository {
    /**
     * SavePaymentMethodAction casts this to PaymentMethodDaoImpl, so any other implementation
     * fails there with ClassCastException.
     */
    public final PaymentMethodDao paymentMethodDao;

    public final PaymentTypeDao paymentTypesDao;

    public PaymentStorage(AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ProfileDao profileDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao, ParkedVehicleDao parkedVehicleDao, PaymentMethodDao paymentMethodDao, PaymentTypeDao paymentTypeDao) {
        // The six shared dependencies go to the superclass first; the pb_2.k calls follow, and
        // only then are the two payment DAOs stored.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(paymentMethodDao, "paymentMethodDao");
        // The label names the field, paymentTypesDao, not the parameter.
        pb_2.k(paymentTypeDao, "paymentTypesDao");
        this.paymentMethodDao = paymentMethodDao;
        this.paymentTypesDao = paymentTypeDao;
    }
}
