/*
 * Adds a PaymentMethodDao field to those of BaseViewModelFactory.
 */
package app.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;

public final class PaymentMethodViewModelFactory
extends BaseViewModelFactory {
    public final PaymentMethodDao paymentMethodDao;

    /**
     * The payment-method DAO sits between the payment-type and active-parking DAOs in this
     * signature. The other ten arguments go to the base constructor in its order, and only the
     * payment-method DAO is stored here.
     */
    public PaymentMethodViewModelFactory(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, VehiclesDao vehicleDao, SppTariffsDao sppTariffsDao, PaymentTypeDao paymentTypesDao, PaymentMethodDao paymentMethodDao, ActiveParkingDao activeParkingDao) {
        super(currentProfileDao, profileDao, accountDao, authorizeApplicationDao, parkedVehicleDao, sharedPreferences, vehicleDao, sppTariffsDao, paymentTypesDao, activeParkingDao);
        this.paymentMethodDao = paymentMethodDao;
    }
}
