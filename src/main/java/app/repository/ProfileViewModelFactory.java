/*
 * Declares no members of its own. The constructor passes its nine DAOs and the shared preferences
 * to BaseViewModelFactory in the same order, so it exposes exactly the base class's fields and
 * inherited behaviour.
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
import app.storage.PaymentTypeDao;

public final class ProfileViewModelFactory
extends BaseViewModelFactory {
    public ProfileViewModelFactory(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, VehiclesDao vehiclesDao, SppTariffsDao sppTariffsDao, PaymentTypeDao paymentTypesDao, ActiveParkingDao activeParkingDao) {
        super(currentProfileDao, profileDao, accountDao, authorizeApplicationDao, parkedVehicleDao, sharedPreferences, vehiclesDao, sppTariffsDao, paymentTypesDao, activeParkingDao);
    }
}
